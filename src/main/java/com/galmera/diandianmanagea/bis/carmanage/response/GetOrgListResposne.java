/*
 * Turns the branch list reply into OrgInfo objects. It writes the orgList array back to text for
 * fastjson and returns the list with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.IGetOrgListResposne;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 分公司列表Response
 *
 */
public class GetOrgListResposne extends HttpResponse implements
		IGetOrgListResposne {

	List<OrgInfo> orgInfos;
	
	@Override
	protected void parse(JSONObject data) {
		// The payload must hold orgList as a JSON array, because the optJSONArray result is passed
		// to toString without a null check.
		orgInfos = JSON.parseArray(data.optJSONArray("orgList").toString(),
				OrgInfo.class);
	}

	@Override
	public List<OrgInfo> getOrgInfos() {
		return orgInfos;
	}

	@Override
	public int getState() {
		return state;
	}

	@Override
	public String getMsg() {
		return msg;
	}

	@Override
	public long getSystemTime() {
		return systemTime;
	}

}
