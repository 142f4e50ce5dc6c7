/*
 * Subtype of the base response that adds no methods.
 */
package com.lorvetro.evop.framework.user.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IRegisterResponse extends IResponse {
}
