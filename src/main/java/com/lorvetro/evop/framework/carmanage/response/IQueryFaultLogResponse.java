/*
 * Extends IResponse with one getter returning the carried entries as a list of AccidentLogInfo
 * records.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.AccidentLogInfo;

import java.util.List;

public interface IQueryFaultLogResponse extends IResponse {

	List<AccidentLogInfo> getAccidentLogInfoList();
}
