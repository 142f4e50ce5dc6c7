/*
 * Response for adding an invoice, exposing the invoice id string.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * 添加发票
 */
public interface IInvoiceAddResponse extends IResponse {
    String getInvoiceId();
}
