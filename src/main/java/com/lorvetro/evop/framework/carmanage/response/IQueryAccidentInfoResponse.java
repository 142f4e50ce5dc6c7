/*
 * Extends IResponse with one getter exposing the AccidentInfo record this response carries.
 */
package com.lorvetro.evop.framework.carmanage.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.carmanage.data.AccidentInfo;

public interface IQueryAccidentInfoResponse extends IResponse {

	AccidentInfo getAccidentInfo();
}
