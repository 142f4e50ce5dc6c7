/*
 * Extends IResponse with one getter returning the carried TaskTypeInfo entries as a list.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.TaskTypeInfo;

import java.util.List;

public interface IQueryTaskTypeResponse extends IResponse {

	List<TaskTypeInfo> getTaskTypeInfos();
}
