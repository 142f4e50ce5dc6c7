/*
 * Turns a vehicle's fault log reply into AccidentLogInfo entries from the carAccidentLog array.
 * Only the list getter is defined in this class.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.AccidentLogInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryFaultLogResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取车辆的故障日志Response
 */
public class QueryFaultLogResponse extends HttpResponse implements
		IQueryFaultLogResponse {
	List<AccidentLogInfo> accidentLogInfos;

	@Override
	protected void parse(JSONObject data) {
		// carAccidentLog has to be an array, since optJSONArray's result is turned into text
		// without a null check.
		accidentLogInfos = JSON.parseArray(data.optJSONArray("carAccidentLog")
				.toString(), AccidentLogInfo.class);
	}

	@Override
	public List<AccidentLogInfo> getAccidentLogInfoList() {
		return accidentLogInfos;
	}

}
