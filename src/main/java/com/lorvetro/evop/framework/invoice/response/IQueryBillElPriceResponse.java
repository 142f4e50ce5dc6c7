/*
 * Response for a bill electricity price query, returning a list of BillElePriceInfo.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.BillElePriceInfo;

import java.util.List;

public interface IQueryBillElPriceResponse extends IResponse {
    List<BillElePriceInfo> getBillElePriceInfos();
}
