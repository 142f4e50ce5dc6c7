/*
 * Turns the rescue project list reply into DictionaryInfo entries from the dicList array, exposed
 * through IQueryRepairProjectListResponse with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.DictionaryInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairProjectListResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 救援项目列表Response
 */
public class QueryRescueProjectListResponse extends HttpResponse implements
		IQueryRepairProjectListResponse {
	List<DictionaryInfo> dictionaryInfos;

	@Override
	protected void parse(JSONObject data) {
		// dicList must be a JSON array: optJSONArray returns null otherwise, and the result is
		// turned into text without a check.
		dictionaryInfos = JSON.parseArray(
				data.optJSONArray("dicList").toString(),
				DictionaryInfo.class);
	}

	@Override
	public List<DictionaryInfo> getDictionaryInfos() {
		return dictionaryInfos;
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
