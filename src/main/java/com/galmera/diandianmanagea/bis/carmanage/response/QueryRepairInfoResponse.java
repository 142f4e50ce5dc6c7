/*
 * Turns the repair query reply into one RepairInfo that fastjson maps from the repairInfo object,
 * and exposes it beside the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.RepairInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryRepairInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 维修信息Response
 */
public class QueryRepairInfoResponse extends HttpResponse implements
		IQueryRepairInfoResponse {

	RepairInfo repairInfo;

	@Override
	protected void parse(JSONObject data) {
		// repairInfo must be a JSON object, because optJSONObject's result is passed to toString
		// with no null check.
		repairInfo = JSON.parseObject(data.optJSONObject("repairInfo")
				.toString(), RepairInfo.class);
	}

	@Override
	public RepairInfo getRepairInfo() {
		return repairInfo;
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
