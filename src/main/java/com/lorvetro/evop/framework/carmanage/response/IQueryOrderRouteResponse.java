/*
 * Extends IResponse with one getter returning the carried route data as a list of OrderRouteInfo
 * entries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.OrderRouteInfo;

import java.util.List;

/**
 * 查询订单经理路线的响应（抽像）
 */
public interface IQueryOrderRouteResponse extends IResponse {

	List<OrderRouteInfo> getOrderRouteInfos();

}
