/*
 * Reply to a registration request. It exposes only the state, message and server time held by
 * HttpResponse.
 */
package com.galmera.diandianmanagea.bis.user.response;

import com.lorvetro.evop.framework.user.response.IRegisterResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class RegisterResponse extends HttpResponse implements IRegisterResponse {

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

	/**
	 * Nothing to read beyond the common fields.
	 */
	@Override
	protected void parse(JSONObject jsonObject) {

	}

}
