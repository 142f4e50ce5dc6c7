package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

/**
 * Stop charging scene.
 */
public interface IStopChargingResponse extends IResponse {
}
