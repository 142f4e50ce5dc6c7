/*
 * Response for querying invoice records, returning them as a list of InvoiceRecordInfo.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.InvoiceRecordInfo;

import java.util.List;

public interface IQueryInvoiceRecordResponse extends IResponse {
    List<InvoiceRecordInfo> getInvoiceRecordInfos();
}
