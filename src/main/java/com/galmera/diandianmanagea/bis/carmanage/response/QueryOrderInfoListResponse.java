/*
 * Turns the waybill list reply into CarOrderInfo objects from the orderInfoList array. This is the
 * same type QueryOrderInfoResponse builds one of, and it is returned with the inherited state,
 * message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryOrderInfoListResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取运单列表Response
 */
public class QueryOrderInfoListResponse extends HttpResponse implements
        IQueryOrderInfoListResponse{

	List<CarOrderInfo> carOrderInfos;

	@Override
	protected void parse(JSONObject data) {
		// orderInfoList must be a JSON array, since toString is called on the optJSONArray result
		// without a null check.
		carOrderInfos = JSON.parseArray(data.optJSONArray(
				"orderInfoList").toString(), CarOrderInfo.class);
	}

	@Override
	public List<CarOrderInfo> getOrderInfos() {
		return carOrderInfos;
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
