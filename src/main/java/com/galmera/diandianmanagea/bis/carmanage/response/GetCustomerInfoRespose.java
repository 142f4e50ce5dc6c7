package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.response.IGetCustomerInfoRespose;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 获取客户信息Response
 */
public class GetCustomerInfoRespose extends HttpResponse implements
		IGetCustomerInfoRespose {
	UserInfo userInfo;

	@Override
	protected void parse(JSONObject data) {
		// customerInfo holds a single object. If it is absent, parse returns early and userInfo
		// stays null, so getUserInfo returns null.
		JSONObject customerInfo = data.optJSONObject("customerInfo");
		if (customerInfo == null) {
			return;
		}
		userInfo = JSON.parseObject(customerInfo.toString(), UserInfo.class);
	}

	@Override
	public UserInfo getUserInfo() {
		return userInfo;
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
