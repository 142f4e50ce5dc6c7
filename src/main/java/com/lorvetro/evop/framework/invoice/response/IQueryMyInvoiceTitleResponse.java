/*
 * Response returning a list of InvoiceTitleInfo for the my-invoice-title query.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.InvoiceTitleInfo;

import java.util.List;

public interface IQueryMyInvoiceTitleResponse extends IResponse {
    List<InvoiceTitleInfo> getInvoiceTitleInfos();
}
