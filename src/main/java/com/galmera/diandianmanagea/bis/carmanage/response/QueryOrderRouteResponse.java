/*
 * Turns the waybill route reply into OrderRouteInfo points. It writes the routeList array back to
 * text for fastjson and exposes the list with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.OrderRouteInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderRouteResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 查询运单路线Response
 *
 */
public class QueryOrderRouteResponse extends HttpResponse implements
		IQueryOrderRouteResponse {

	List<OrderRouteInfo> orderRouteInfos;

	@Override
	protected void parse(JSONObject data) {
		// routeList must arrive as an array, because the optJSONArray result is converted with
		// toString unchecked.
		orderRouteInfos = JSON.parseArray(
				data.optJSONArray("routeList").toString(),
				OrderRouteInfo.class);
	}

	@Override
	public List<OrderRouteInfo> getOrderRouteInfos() {
		return orderRouteInfos;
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
