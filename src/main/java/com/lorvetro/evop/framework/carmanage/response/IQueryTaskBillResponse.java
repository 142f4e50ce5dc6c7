/*
 * Extends IResponse with one getter returning TaskBillInfo entries as a list, the element type
 * ITaskDetailResponse returns singly.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;

import java.util.List;

public interface IQueryTaskBillResponse extends IResponse {

	List<TaskBillInfo> getTaskBillInfos();
}
