/*
 * Turns the reply to a plate-number check into at most one CarOrderInfo2, taken from the orderInfo
 * array, and exposes it next to the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo2;
import com.lorvetro.evop.framework.carmanage.response.ICheckCarPlateResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 检测车牌号Response
 */
public class CheckCarPlateResponse extends HttpResponse implements
		ICheckCarPlateResponse {

	CarOrderInfo2 carOrderInfo2;

	@Override
	protected void parse(JSONObject data) {
		JSONArray jsonArray = data.optJSONArray("orderInfo");
		// Only element 0 is converted. A two-order array keeps just the first order, while a
		// missing or empty array leaves carOrderInfo2 null.
		if (jsonArray != null && jsonArray.length() > 0) {
			carOrderInfo2 = JSON.parseObject(jsonArray.opt(0).toString(),
					CarOrderInfo2.class);
		}
	}

	@Override
	public CarOrderInfo2 getCarOrderInfo2() {
		return carOrderInfo2;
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
