/*
 * Extends IResponse with one accessor that hands callers the CarOrderInfo2 order data this
 * response carries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.CarOrderInfo2;

/**
 * 结束订单检查车牌号的响应（抽像）
 */
public interface ICheckCarPlateResponse extends IResponse {

    CarOrderInfo2 getCarOrderInfo2();
}
