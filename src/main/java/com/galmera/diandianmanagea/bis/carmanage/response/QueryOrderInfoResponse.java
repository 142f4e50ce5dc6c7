/*
 * Turns the waybill detail reply into one CarOrderInfo from the orderInfo object, and returns it
 * with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 运单详情Response
 */
public class QueryOrderInfoResponse extends HttpResponse implements
		IQueryOrderInfoResponse {
	CarOrderInfo carOrderInfo;

	@Override
	protected void parse(JSONObject data) {
		JSONObject orderInfo = data.optJSONObject("orderInfo");
		// optJSONObject returns null when orderInfo is absent or not an object. Returning here
		// leaves carOrderInfo null, so getCarOrderInfo returns null instead of parse failing on
		// toString.
		if (orderInfo == null) {
			return;
		}
		carOrderInfo = JSON.parseObject(orderInfo.toString(),
				CarOrderInfo.class);
	}

	@Override
	public CarOrderInfo getCarOrderInfo() {
		return carOrderInfo;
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
