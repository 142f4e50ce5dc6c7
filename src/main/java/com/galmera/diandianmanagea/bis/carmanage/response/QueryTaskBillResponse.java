/*
 * Turns the task-bill list reply into TaskBillInfo objects from taskTypeList, and exposes them
 * next to the inherited state, message and system time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryTaskBillResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取任务单列表Response
 */
public class QueryTaskBillResponse extends HttpResponse implements
        IQueryTaskBillResponse{
	private List<TaskBillInfo> list;
	
	@Override
	protected void parse(JSONObject data) {
		// The field is read with optString and given to fastjson as raw text, with no optJSONArray
		// step in between.
		list = JSON.parseArray(data.optString("taskTypeList"),
				TaskBillInfo.class);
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

	@Override
	public List<TaskBillInfo> getTaskBillInfos() {
		return list;
	}
}
