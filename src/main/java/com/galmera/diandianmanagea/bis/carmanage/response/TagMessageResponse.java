/*
 * Wraps the reply to marking one message as read. parse reads no payload, so only the inherited
 * state, message and system time come back.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.lorvetro.evop.framework.carmanage.response.ITagMessageResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 标记为已读接口Response
 */
public class TagMessageResponse extends HttpResponse implements
		ITagMessageResponse {

	@Override
	protected void parse(JSONObject data) {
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
