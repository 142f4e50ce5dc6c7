/*
 * Turns the fault query reply into one FaultInfo mapped by fastjson from the faultInfo object, and
 * exposes it with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.FaultInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 故障信息Response
 */
public class QueryFaultInfoResponse extends HttpResponse implements
		IQueryFaultInfoResponse {

	FaultInfo faultInfo;

	@Override
	protected void parse(JSONObject data) {
		// faultInfo must be a JSON object, because the optJSONObject result is passed to toString
		// with no null check.
		faultInfo = JSON.parseObject(
				data.optJSONObject("faultInfo").toString(), FaultInfo.class);
	}

	@Override
	public FaultInfo getFaultInfo() {
		return faultInfo;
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
