/*
 * Extends IResponse with a single getter returning the carried CarInfo record.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.CarInfo;

public interface IQueryCarInfoResponse extends IResponse {

	CarInfo getCarInfo();
}
