/*
 * Turns the accident query reply into one AccidentInfo built from the accidentInfo object.
 * fastjson maps it, and it is returned with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.AccidentInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryAccidentInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 事故信息Response
 */
public class QueryAccidentInfoResponse extends HttpResponse implements
		IQueryAccidentInfoResponse {

	AccidentInfo accidentInfo;

	@Override
	protected void parse(JSONObject data) {
		// Unlike QueryOrderInfoResponse, there is no null check here. accidentInfo must be a JSON
		// object, because optJSONObject's result goes straight to toString.
		accidentInfo = JSON.parseObject(
				data.optJSONObject("accidentInfo").toString(),
				AccidentInfo.class);
	}

	@Override
	public AccidentInfo getAccidentInfo() {
		return accidentInfo;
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
