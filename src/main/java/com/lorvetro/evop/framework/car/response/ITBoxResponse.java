/*
 * Response type extending IResponse that hands back one TboxInfo from getTboxInfo.
 */
package com.lorvetro.evop.framework.car.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.car.data.TboxInfo;

public interface ITBoxResponse extends IResponse {
    TboxInfo getTboxInfo();
}
