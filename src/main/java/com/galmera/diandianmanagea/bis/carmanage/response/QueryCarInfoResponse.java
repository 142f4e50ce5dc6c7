/*
 * Turns the vehicle detail reply into one CarInfo read from the carList object. Here carList is an
 * object, not the array QueryCarNoListResponse reads, and the result is returned with the
 * inherited fields.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.CarInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 车辆详情Response
 */
public class QueryCarInfoResponse extends HttpResponse implements
		IQueryCarInfoResponse {

	CarInfo carInfo;

	@Override
	protected void parse(JSONObject data) {
		// The emptiness check tests the object's serialized text. An empty carList serializes as
		// "{}", which is not empty, so it is still parsed into a CarInfo.
		if (!TextUtils.isEmpty(data.optJSONObject("carList")
				.toString())) {
			carInfo = JSON.parseObject(data.optJSONObject("carList")
					.toString(), CarInfo.class);
		}
	}

	@Override
	public CarInfo getCarInfo() {
		return carInfo;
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
