/*
 * Stores the logged-in user in the data manager under "localUserInfo" and feeds its token and id
 * into HttpRequest, so later requests carry credentials. Both reading and saving the user re-run
 * HttpRequest.init. Each account call builds an HttpRequest from a path, an empty response object
 * to parse into, and an HttpCallback wrapping the caller's callback. It then form-posts the
 * request and returns a handle that cancels it.
 */
package com.galmera.diandianmanagea.bis.user;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.ICallback;
import com.lorvetro.evop.framework.bis.ICancelable;
import com.lorvetro.evop.framework.bis.IResponse;
import com.lorvetro.evop.framework.user.IUserManager;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.lorvetro.evop.framework.user.response.IGetUserInfoResponse;
import com.lorvetro.evop.framework.user.response.IGetVerificationCodeResponse;
import com.lorvetro.evop.framework.user.response.ILoginResponse;
import com.lorvetro.evop.framework.user.response.IModifyPasswordResponse;
import com.lorvetro.evop.utils.L;
import com.lorvetro.evop.utils.MD5;
import com.lorvetro.liaocar.bis.user.response.LoginResponse;
import com.galmera.diandianmanagea.bis.http.HttpCallback;
import com.galmera.diandianmanagea.bis.http.HttpRequest;
import com.galmera.diandianmanagea.bis.user.response.GetUserInfoResponse;
import com.galmera.diandianmanagea.bis.user.response.GetVerificationCodeResponse;
import com.galmera.diandianmanagea.bis.user.response.ModifyPasswordResponse;

public class UserManager implements IUserManager {

    /**
     * This is overwritten on every read and is never consulted in place of storage.
     */
    private UserInfo localUser;


    @Override
    public UserInfo getLocalUserInfo() {
        // Each call reloads from storage, so a user removed elsewhere shows up here as null; the
        // stored object must be a UserInfo for the cast to succeed.
        localUser = (UserInfo) BisManagerHandle.getInstance().getDataManager().getSerializable("localUserInfo");
        if (localUser != null) {
            L.i(localUser.toString());
            // Credentials are set only when a user is found; when none is stored, HttpRequest
            // keeps whatever it had before.
            HttpRequest.init(localUser.getToken(), String.valueOf(localUser.getId()));
        }
        return localUser;
    }

    @Override
    public void setLocalUserInfo(UserInfo userInfo) {
        // userInfo must be non-null, since its token and id are read right after saving.
        BisManagerHandle.getInstance().getDataManager().getPreferences(null).save("localUserInfo", userInfo);
        HttpRequest.init(userInfo.getToken(), String.valueOf(userInfo.getId()));
    }

    @Override
    public ICancelable login(int loginType,String pwd,String phoneNumber, ICallback<ILoginResponse> callback) {

        final HttpRequest<ILoginResponse> request = new HttpRequest<>("vehiclAdmin/login", new LoginResponse(), new HttpCallback<>(callback));
        request.addParams("loginType", loginType);
        // For loginType 1 the password is sent as an MD5 hash; any other type sends pwd unchanged.
        request.addParams("password", loginType == 1 ? MD5.getMD5(pwd) : pwd);
        request.addParams("phoneNumber",phoneNumber);

        request.formPost();
        return new ICancelable() {
            @Override
            public void cancel() {
                request.cancel();
            }
        };
    }

    @Override
    public ICancelable register(String phoneNum, String password,   //注册
                                 String yzm, String memcode, ICallback<IResponse> callback) {
        return null;
    }


    @Override
    public ICancelable modifyPassword(String newPassword, String oldPassword,ICallback<IModifyPasswordResponse> callback) { //修改密码
        final HttpRequest<IModifyPasswordResponse> request = new HttpRequest<>("account/changePassWord", new ModifyPasswordResponse(), new HttpCallback<>(callback));
        request.addParams("newPw", newPassword);
        request.addParams("oldPw",oldPassword);
        request.formPost();
        // The method reference acts as the ICancelable, just like the anonymous class used in
        // login.
        return request::cancel;
    }

    @Override
    public ICancelable getUserInfo(Long id, ICallback<IGetUserInfoResponse> callback) {  //获取用户信息
        final HttpRequest<IGetUserInfoResponse> request = new HttpRequest<>("vehiclAdmin/getUserInfo", new GetUserInfoResponse(), new HttpCallback<>(callback));
        request.addParams("id", id);
        request.formPost();
        return request::cancel;
    }

    @Override
    public ICancelable getVerificationCode(String phoneNumber, ICallback<IGetVerificationCodeResponse> callback) {  //获取电话验证码
        final HttpRequest<IGetVerificationCodeResponse> request = new HttpRequest<>("account/getPhoneCode", new GetVerificationCodeResponse(), new HttpCallback<>(callback));
        request.addParams("phoneNumber", phoneNumber);
        request.formPost();
        return request::cancel;
    }



}
