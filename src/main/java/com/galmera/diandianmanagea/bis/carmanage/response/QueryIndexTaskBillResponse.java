/*
 * Turns the task-bill reply into TaskBillInfo objects from taskTypeList. It reads the same key and
 * type as QueryTaskBillResponse and returns them with the inherited state, message and system
 * time.
 */
package com.galmera.diandianmanagea.bis.carmanage.response;

import com.alibaba.fastjson.JSON;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.framework.carmanage.response.IQueryIndexTaskBillResponse;
import com.galmera.diandianmanagea.bis.http.HttpResponse;

import java.util.List;

import org.json.JSONObject;

public class QueryIndexTaskBillResponse extends HttpResponse implements IQueryIndexTaskBillResponse{
	private List<TaskBillInfo> list;
	
	@Override
	protected void parse(JSONObject data) {
		// optString hands the field to fastjson as raw text, with no optJSONArray round trip, so
		// both array text and a string holding JSON array text are accepted.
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
