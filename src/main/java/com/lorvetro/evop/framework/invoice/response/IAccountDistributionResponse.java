/*
 * Response contract that reports a balance as a double.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IAccountDistributionResponse extends IResponse {

    double getBalance();

}
