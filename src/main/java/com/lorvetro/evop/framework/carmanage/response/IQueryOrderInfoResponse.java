/*
 * Extends IResponse with one getter returning a single CarOrderInfo record for the queried order.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo;

/**
 * 查询订单响应
 */
public interface IQueryOrderInfoResponse extends IResponse {

	CarOrderInfo getCarOrderInfo();

}
