package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.TaskIndexInfo;

/**
 * 首页任务统计信息响应接口
 */
public interface ITaskCountInfoResponse extends IResponse {

	/*
	任务单统计信息
	 */
	TaskIndexInfo getTaskCountInfo();

}
