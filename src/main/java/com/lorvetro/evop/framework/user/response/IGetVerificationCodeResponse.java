/*
 * Adds nothing to the base response; it only types the verification code callback.
 */
package com.lorvetro.evop.framework.user.response;

import com.lorvetro.evop.framework.bis.IResponse;

public interface IGetVerificationCodeResponse extends IResponse {
}
