/*
 * Declares the operations behind recharge history and invoicing: listing recharge records,
 * applying for an invoice, listing, editing or deleting invoice titles, and listing invoice
 * records or one record's detail. Every operation takes an ICallback typed to its own response
 * interface and returns an ICancelable, so a caller keeps the handle if it may need to abandon the
 * request. The list queries page through pageNum and pageSize.
 */
package com.lorvetro.evop.framework.invoice;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.invoice.data.InvoiceTitleInfo;
import com.lorvetro.evop.framework.invoice.data.RechargeRecordInfo;
import com.lorvetro.evop.framework.invoice.response.IInvoiceAddResponse;
import com.lorvetro.evop.framework.invoice.response.IInvoiceRecordDetailResponse;
import com.lorvetro.evop.framework.invoice.response.IInvoiceTitleDeleteResponse;
import com.lorvetro.evop.framework.invoice.response.IInvoiceTitleEditResponse;
import com.lorvetro.evop.framework.invoice.response.IQueryInvoiceRecordResponse;
import com.lorvetro.evop.framework.invoice.response.IQueryMyInvoiceTitleResponse;
import com.lorvetro.evop.framework.invoice.response.IQueryRechargeRecordResponse;

import java.util.List;

/**
 * invoiceAdd takes the money, a title id and the RechargeRecordInfo list being invoiced in one
 * call. Edits pass a whole InvoiceTitleInfo, while deletes and detail lookups pass only an id
 * string. receiptType appears on the apply, record listing and title edit calls.
 */
public interface IChargingManager extends IManager {
    //查询充值记录
    ICancelable queryRechargeRecord(int pageNum, int pageSize,
                                    int startTime, int endTime,
                                    ICallback<IQueryRechargeRecordResponse> callback);

    //开票申请
    ICancelable invoiceAdd(double money, String titleId, int receiptType,
                           List<RechargeRecordInfo> rechargeRecordTable,
                           ICallback<IInvoiceAddResponse> callback);

    //我的发票抬头
    ICancelable queryMyInvoiceTitle(int pageNum, int pageSize,
                                    ICallback<IQueryMyInvoiceTitleResponse> callback);

    //发票记录
    ICancelable queryInvoiceRecord(int pageNum, int pageSize, int receiptType,
                                   ICallback<IQueryInvoiceRecordResponse> callback);


    //发票抬头修改
    ICancelable invoiceTitleEdit(InvoiceTitleInfo invoiceTitleInfo, int receiptType,
                                 ICallback<IInvoiceTitleEditResponse> callback);


    //发票抬头删除
    ICancelable invoiceTitleDelete(String titleId,
                                   ICallback<IInvoiceTitleDeleteResponse> callback);

    //发票记录详情
    ICancelable invoiceRecordDetail(String invoiceRecordId,
                                    ICallback<IInvoiceRecordDetailResponse> callback);
}
