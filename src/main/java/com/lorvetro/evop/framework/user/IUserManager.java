/*
 * Declares the user account operations. Login, registration, verification code, password change
 * and user info lookup each take a callback typed to their own response and return an ICancelable.
 * The locally held UserInfo is written and read synchronously through a setter and getter pair.
 */
package com.lorvetro.evop.framework.user;

import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.framework.user.response.IGetUserInfoResponse;
import com.lorvetro.evop.framework.user.response.IGetVerificationCodeResponse;
import com.lorvetro.evop.framework.user.response.ILoginResponse;
import com.lorvetro.evop.framework.user.response.IModifyPasswordResponse;

/**
 * 用户API
 *
 */

public interface IUserManager extends IManager {

    /**
     * loginType is a bare int with no constants declared here, and password comes before phone
     * number, the reverse of register's order.
     */
    ICancelable login(final int loginType, final String password, final String phoneNumber, ICallback<ILoginResponse> cb);

    ICancelable register(String phone, String password, String verificationCode, String nickname,  ICallback<IResponse> cb);

    ICancelable getVerificationCode(String phone, ICallback<IGetVerificationCodeResponse> cb);

    ICancelable modifyPassword(String newPassword, String oldPassword, ICallback<IModifyPasswordResponse> cb);

    ICancelable getUserInfo(Long id, ICallback<IGetUserInfoResponse> cb);

    void setLocalUserInfo(UserInfo userInfo);

    UserInfo getLocalUserInfo();
}
