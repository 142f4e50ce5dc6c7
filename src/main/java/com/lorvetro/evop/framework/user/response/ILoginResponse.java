/*
 * Login response that also exposes a UserInfo.
 */
package com.lorvetro.evop.framework.user.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;

public interface ILoginResponse extends IResponse {

    UserInfo getUserInfo();
}
