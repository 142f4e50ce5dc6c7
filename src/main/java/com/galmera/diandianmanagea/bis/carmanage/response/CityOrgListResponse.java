/*
 * Turns the city organization list reply into OrgInfo objects. It writes the orgList array back to
 * text, hands that to fastjson, and serves the list next to the inherited state, message and
 * system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.OrgInfo;
import com.lorvetro.evop.framework.carmanage.response.ICityOrgListResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

public class CityOrgListResponse extends HttpResponse implements
		ICityOrgListResponse {

	List<OrgInfo> orgInfos;

	@Override
	protected void parse(JSONObject data) {
		// Requires orgList to be an array: optJSONArray returns null otherwise, and toString is
		// called on the result without a check.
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
