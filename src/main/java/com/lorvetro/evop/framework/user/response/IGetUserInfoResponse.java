/*
 * Response that also carries the fetched UserInfo.
 */
package com.lorvetro.evop.framework.user.response;

import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;

public interface IGetUserInfoResponse extends IResponse {

    UserInfo getUserInfo();
}
