/*
 * Response for querying all nearby stations, returning them as a list of ChargeFieldStationInfo.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.ChargeFieldStationInfo;

import java.util.List;

public interface IQueryAllNearStationResponse extends IResponse {
    List<ChargeFieldStationInfo> getChargeFieldStationInfos();
}
