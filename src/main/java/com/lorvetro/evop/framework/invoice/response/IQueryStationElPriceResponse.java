/*
 * Response for a station electricity price query, returning a list of PriceInfo.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.PriceInfo;

import java.util.List;

public interface IQueryStationElPriceResponse extends IResponse {
    List<PriceInfo> getPriceInfos();
}
