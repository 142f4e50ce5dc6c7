/*
 * Extends IResponse with one getter returning the RescueInfo record this response carries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.RescueInfo;

public interface IQueryRescueInfoResponse extends IResponse {

	RescueInfo getRescueInfo();
}
