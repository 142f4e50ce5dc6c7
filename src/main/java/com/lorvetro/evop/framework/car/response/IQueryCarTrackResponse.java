/*
 * Response type that, on top of IResponse, returns a list of CarTrackInfo entries from
 * getCarTrackInfoList.
 */
package com.lorvetro.evop.framework.car.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.car.data.CarTrackInfo;

import java.util.List;

public interface IQueryCarTrackResponse extends IResponse {
    List<CarTrackInfo> getCarTrackInfoList();
}
