/*
 * Response exposing a new recharge record's id and recharge number as strings.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 增加充值记录
 */
public interface IAddRechargeRecordResponse extends IResponse {
    String getRecordId();

    String getRechargeNum();
}
