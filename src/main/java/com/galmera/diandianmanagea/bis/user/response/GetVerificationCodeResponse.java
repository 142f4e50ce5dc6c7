/*
 * Reply to a verification-code request. It exposes only the common state, message and server time
 * kept by HttpResponse.
 */
package com.galmera.diandianmanagea.bis.user.response;

import com.lorvetro.evop.framework.user.response.IGetVerificationCodeResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

public class GetVerificationCodeResponse extends HttpResponse implements
		IGetVerificationCodeResponse {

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
	 * Reads nothing, because this reply needs no fields beyond the common ones.
	 */
	@Override
	protected void parse(JSONObject jsonObject) {

	}

}
