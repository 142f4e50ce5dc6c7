/*
 * Wraps the server's reply to saving an accident rescue order. parse reads nothing from the
 * payload, so callers get only the state, message and system time inherited from HttpResponse.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.lorvetro.evop.framework.carmanage.response.IAccidentOrderSaveResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 事故救援保存结果Response
 */
public class AccidentOrderSaveResponse extends HttpResponse implements IAccidentOrderSaveResponse {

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
