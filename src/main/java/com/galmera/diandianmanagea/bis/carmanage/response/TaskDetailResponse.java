/*
 * Response of the task bill detail request. parse turns the taskBillInfo object inside data back
 * into JSON text and maps that text into a TaskBillInfo; the getters return it together with the
 * state, message and server time of the response.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.ITaskDetailResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import org.json.JSONObject;

/**
 * 任务单详情Response
 */
public class TaskDetailResponse extends HttpResponse implements
		ITaskDetailResponse {
	private TaskBillInfo taskBillInfo;

	@Override
	protected void parse(JSONObject data) {
		// taskBillInfo must be present as an object.
		taskBillInfo = JSON.parseObject(data.optJSONObject("taskBillInfo")
				.toString(), TaskBillInfo.class);
	}

	@Override
	public TaskBillInfo getTaskBillInfo() {
		// Null until parse has run.
		return taskBillInfo;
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
