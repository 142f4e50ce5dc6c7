/*
 * Extends IResponse with one getter returning the carried ArrangeInfo entries as a list.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.ArrangeInfo;

import java.util.List;

public interface IQueryVehicleArrangeResponse extends IResponse {

	List<ArrangeInfo> getArrangeInfos();
}
