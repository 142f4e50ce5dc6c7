/*
 * Turns the waybill reply into OrderInfo objects. It writes the orderList array back to text for
 * fastjson and returns the list beside the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IOrderListResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取运单信息Response
 *
 */
public class OrderListResponse extends HttpResponse implements
		IOrderListResponse {

	List<OrderInfo> orderInfos;

	@Override
	protected void parse(JSONObject data) {
		// orderList must be present as an array, since toString is called on the optJSONArray
		// result without a check.
		orderInfos = JSON.parseArray(data.optJSONArray("orderList").toString(),
				OrderInfo.class);
	}

	@Override
	public List<OrderInfo> getOrderInfos() {
		return orderInfos;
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
