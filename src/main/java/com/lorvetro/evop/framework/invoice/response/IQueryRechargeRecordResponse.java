/*
 * Recharge record query response: a list of RechargeRecordInfo plus a total money figure as a
 * double.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.RechargeRecordInfo;

import java.util.List;

/**
 * 获取充值记录
 */
public interface IQueryRechargeRecordResponse extends IResponse {
    List<RechargeRecordInfo> getRechargeRecordInfos();

    double getTotalMoney();
}
