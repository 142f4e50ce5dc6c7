package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 更新工单（抽像）
 */
public interface IUpdateTaskBillResponse extends IResponse {

}
