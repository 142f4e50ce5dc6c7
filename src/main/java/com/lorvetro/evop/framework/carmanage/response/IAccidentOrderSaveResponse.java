package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 司机保存订单事故信息的响应（抽像）
 */
public interface IAccidentOrderSaveResponse extends IResponse {

}
