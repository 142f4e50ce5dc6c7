/*
 * Collected-stations response returning a ChargeFieldStationInfo list, the same element type other
 * station queries use.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.ChargeFieldStationInfo;

import java.util.List;

/**
 * 我的收藏
 */
public interface IQueryCollectionStationResponse extends IResponse {
    List<ChargeFieldStationInfo> getChargeFieldStationInfos();
}
