/*
 * Invoice record detail response carrying one InvoiceTitleInfo together with a list of
 * RechargeRecordInfo entries, so callers read both from one result.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.InvoiceTitleInfo;
import com.lorvetro.evop.framework.invoice.data.RechargeRecordInfo;

import java.util.List;

public interface IInvoiceRecordDetailResponse extends IResponse {
    InvoiceTitleInfo getInvoiceTitleInfo();

    List<RechargeRecordInfo> getRechargeRecordInfos();
}
