package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * Add account scene.
 */
public interface IAddAccountResponse extends IResponse {
}
