/*
 * Extends IResponse with one getter returning a single TaskBillInfo record for the task detail.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;

/**
 * 任务单详情响应（抽像）
 */
public interface ITaskDetailResponse extends IResponse {

  TaskBillInfo getTaskBillInfo();
}
