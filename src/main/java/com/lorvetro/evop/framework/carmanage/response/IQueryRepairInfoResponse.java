/*
 * Extends IResponse with one getter returning the RepairInfo record this response carries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.RepairInfo;

public interface IQueryRepairInfoResponse extends IResponse {

	RepairInfo getRepairInfo();
}
