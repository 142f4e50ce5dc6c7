package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.OrderInfo;

import java.util.List;

/**
 *  司机订单列表响应
 */
public interface IOrderListResponse extends IResponse {

    /*
    订单列表
     */
    List<OrderInfo> getOrderInfos();

}
