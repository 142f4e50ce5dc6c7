/*
 * Station query response returning a list of ChargeFieldStationInfo, the element type shared with
 * the nearby and collected queries.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.ChargeFieldStationInfo;

import java.util.List;

public interface IQueryStationResponse extends IResponse {
    List<ChargeFieldStationInfo> getChargeFieldStationInfos();
}
