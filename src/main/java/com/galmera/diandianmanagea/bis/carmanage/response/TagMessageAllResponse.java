/*
 * Wraps the reply to marking every message as read. parse reads nothing from the payload, so
 * callers get only the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.lorvetro.evop.framework.carmanage.response.ITagMessageAllResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 标记所有为已读接口Response
 */
public class TagMessageAllResponse extends HttpResponse implements
		ITagMessageAllResponse {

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
