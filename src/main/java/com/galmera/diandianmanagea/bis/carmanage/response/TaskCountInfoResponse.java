/*
 * Response of the home-page task statistics request. parse maps the whole data object with
 * fastjson into a TaskIndexInfo, and the getters return it together with the state, message and
 * server time inherited from HttpResponse.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.TaskIndexInfo;
import com.lorvetro.evop.framework.carmanage.response.ITaskCountInfoResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 首页任务统计Response
 */
public class TaskCountInfoResponse extends HttpResponse implements
		ITaskCountInfoResponse {
	private TaskIndexInfo taskIndexInfo;

	@Override
	protected void parse(JSONObject data) {
		// taskNumList and taskOutTimeNum sit at the top of data, so the whole object is mapped.
		taskIndexInfo = JSON.parseObject(data.toString(), TaskIndexInfo.class);
	}

	@Override
	public TaskIndexInfo getTaskCountInfo() {
		// Null until parse has run.
		return taskIndexInfo;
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
