/*
 * Charging-status response that wraps its status details in a single ChargingInfo object.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.invoice.data.ChargingInfo;

/**
 * Charging status scene.
 */
public interface IChargingStatusResponse extends IResponse {

    ChargingInfo getChargingInfo();

}
