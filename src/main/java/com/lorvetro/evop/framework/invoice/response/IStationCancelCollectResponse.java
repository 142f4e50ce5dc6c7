/*
 * Marker response for cancelling a station collection; it declares no members.
 */
package com.lorvetro.evop.framework.invoice.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IStationCancelCollectResponse extends IResponse {
}
