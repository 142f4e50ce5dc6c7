/*
 * Extends IResponse with one getter returning the FaultInfo record this response carries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.FaultInfo;

public interface IQueryFaultInfoResponse extends IResponse {

	FaultInfo getFaultInfo();
}
