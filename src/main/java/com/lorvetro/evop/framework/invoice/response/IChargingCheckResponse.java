/*
 * Charging-check response with record code, account id, pile code and an is-charging flag.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * Charging check scene.
 */
public interface IChargingCheckResponse extends IResponse {

    String getRecordCode();

    String getAccountId();

    String getPileCode();

    boolean isCharging();

}
