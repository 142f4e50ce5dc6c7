/*
 * Turns the my-messages reply into MessageInfo objects. It writes the messageList array back to
 * text for fastjson and exposes the list with the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.response.IQueryMyMessageResponse;
import com.lorvetro.evop.framework.message.MessageInfo;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取我的消息Response
 */
public class QueryMyMessageResponse extends HttpResponse implements
		IQueryMyMessageResponse {
	private List<MessageInfo> messageInfos;
	
	@Override
	protected void parse(JSONObject data) {
		// messageList must be a JSON array, because the optJSONArray result is passed to toString
		// unchecked.
		messageInfos = JSON.parseArray(
				data.optJSONArray("messageList").toString(),
				MessageInfo.class);
	}

	@Override
	public List<MessageInfo> getMessageInfos() {
		return messageInfos;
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
