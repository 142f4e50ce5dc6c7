/*
 * Station charge response combining one ChargeFieldStationInfo with one ChargePileInfo, so callers
 * get station and pile together.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.ChargeFieldStationInfo;
import com.lorvetro.evop.framework.invoice.data.ChargePileInfo;

public interface IQueryStationChargeResponse extends IResponse {
    ChargeFieldStationInfo getChargeFieldStationInfo();

    ChargePileInfo getChargePileInfo();
}
