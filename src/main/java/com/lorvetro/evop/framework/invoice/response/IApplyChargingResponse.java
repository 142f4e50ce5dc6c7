/*
 * Response for applying to charge, exposing a record code string.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * Apply charging scene.
 */
public interface IApplyChargingResponse extends IResponse {

    String getRecordCode();

}
