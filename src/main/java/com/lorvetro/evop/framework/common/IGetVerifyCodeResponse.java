/*
 * Extends IResponse with a getter for the returned verification code string.
 */
package com.lorvetro.evop.framework.common;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IGetVerifyCodeResponse extends IResponse {

	String getVerifyCode();
}
