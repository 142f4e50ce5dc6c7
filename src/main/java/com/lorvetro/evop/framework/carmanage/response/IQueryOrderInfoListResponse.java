/*
 * Extends IResponse with one getter returning CarOrderInfo records as a list, where
 * IQueryOrderInfoResponse carries a single one.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;

import java.util.List;

public interface IQueryOrderInfoListResponse extends IResponse {

	List<CarOrderInfo> getOrderInfos();

}
