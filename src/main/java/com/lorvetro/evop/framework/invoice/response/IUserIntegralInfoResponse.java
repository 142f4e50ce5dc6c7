/*
 * Integral info response giving the remaining integral as a long and a list of IntegralInfo
 * entries.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.IntegralInfo;

import java.util.List;

public interface IUserIntegralInfoResponse extends IResponse {
    long getResidualIntegral();

    List<IntegralInfo> getIntegralInfos();
}
