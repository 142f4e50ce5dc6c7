/*
 * Extends IResponse with one getter returning the list of CarNoInfo entries this response carries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.CarNoInfo;

import java.util.List;

public interface IQueryCarNoListResponse extends IResponse {

	List<CarNoInfo> getCarNoInfos();
}
