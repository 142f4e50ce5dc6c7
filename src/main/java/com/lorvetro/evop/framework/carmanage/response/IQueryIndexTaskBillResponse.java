package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;

import java.util.List;

/**
 * 司机首页任务列表响应
 */
public interface IQueryIndexTaskBillResponse extends IResponse {

	/*
	任务单列表
	 */
	List<TaskBillInfo> getTaskBillInfos();

}
