/*
 * Response for editing an invoice title, returning an invoice id string.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IInvoiceTitleEditResponse extends IResponse {
    String getInvoiceId();
}
