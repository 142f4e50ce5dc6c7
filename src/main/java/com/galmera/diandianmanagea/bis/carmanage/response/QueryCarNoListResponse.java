/*
 * Turns the plate-number list reply into CarNoInfo objects. It writes the carList array back to
 * text for fastjson and exposes the list beside the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryCarNoListResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 车牌号列表Response
 */
public class QueryCarNoListResponse extends HttpResponse implements
		IQueryCarNoListResponse {

	List<CarNoInfo> carNoInfos;

	@Override
	protected void parse(JSONObject data) {
		// carList must arrive as a JSON array: optJSONArray returns null otherwise, and its result
		// is converted with toString unchecked.
		carNoInfos = JSON.parseArray(data.optJSONArray("carList").toString(),
				CarNoInfo.class);
	}

	@Override
	public List<CarNoInfo> getCarNoInfos() {
		return carNoInfos;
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
