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
	UserInfo userInfos;

	@Override
	protected void parse(JSONObject data) {
		// customerInfo holds a single object. If it is absent, parse returns early and userInfos
		// stays null, so getUserInfo returns null.
		JSONObject jsonArray = data.optJSONObject("customerInfo");
		if (jsonArray == null) {
			return;
		}
		userInfos = JSON.parseObject(jsonArray.toString(), UserInfo.class);
	}

	@Override
	public UserInfo getUserInfo() {
		return userInfos;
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
