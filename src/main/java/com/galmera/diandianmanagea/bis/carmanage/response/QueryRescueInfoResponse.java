/*
 * Turns the rescue query reply into one RescueInfo mapped from the rescueInfo object, and returns
 * it with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.RescueInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryRescueInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 救援信息Response
 */
public class QueryRescueInfoResponse extends HttpResponse implements
		IQueryRescueInfoResponse {

	RescueInfo rescueInfo;
	
	@Override
	protected void parse(JSONObject data) {
		// rescueInfo must be present as an object, since the optJSONObject result goes straight to
		// toString.
		rescueInfo = JSON.parseObject(data.optJSONObject("rescueInfo")
				.toString(), RescueInfo.class);
	}

	@Override
	public RescueInfo getRescueInfo() {
		return rescueInfo;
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
