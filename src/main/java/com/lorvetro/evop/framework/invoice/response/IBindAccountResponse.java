package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * Account binding scene.
 */
public interface IBindAccountResponse extends IResponse {
}
