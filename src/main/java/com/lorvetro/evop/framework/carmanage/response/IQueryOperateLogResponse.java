/*
 * Extends IResponse with one getter returning the carried LogInfo entries as a list.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.LogInfo;

import java.util.List;

public interface IQueryOperateLogResponse extends IResponse {

	List<LogInfo> getLogInfoList();
}
