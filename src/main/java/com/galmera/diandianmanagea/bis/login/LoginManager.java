/*
 * Handles the login lifecycle by storing or clearing the user through the shared user and data
 * managers and announcing each change as a local broadcast. login saves the user, sets the push
 * alias, then sends "loginSuccessAction" carrying the user. logout and signError both remove the
 * stored "localUserInfo" and reset HttpRequest credentials to null. Only logout also drops the
 * stored "BLUETOOTHCOMMAND" entry and broadcasts "logout".
 */
package com.galmera.diandianmanagea.bis.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.data.IDataManager;
import com.lorvetro.evop.framework.login.ILoginManager;
import com.lorvetro.evop.framework.user.data.UserInfo;
import com.galmera.diandianmanagea.bis.http.HttpRequest;
import com.galmera.diandianmanagea.bis.jpush.JPushUtil;

public class LoginManager implements ILoginManager {

    @Override
    public void login(Context context, UserInfo userInfo) {
        // The user is saved before the broadcast so a receiver that calls isLogin already sees it.
        BisManagerHandle.getInstance().getUserManager().setLocalUserInfo(userInfo);
        JPushUtil.setAlias();
        Intent intent = new Intent("loginSuccessAction");
        intent.putExtra("userInfo", userInfo);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * 退出登录
     */
    @Override
    public void logout(Context context) {
        IDataManager iDataManager = BisManagerHandle.getInstance().getDataManager();
        iDataManager.remove("localUserInfo");
        String command = "BLUETOOTHCOMMAND";
        iDataManager.remove(command);
        /**
         * 从缓存移除  userInfo 之后 请求参数无用户信息 本地设置为null
         */
        HttpRequest.init(null, null);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("logout"));
    }

    @Override
    public void signError(Context context) {
        // Unlike logout, this keeps the "BLUETOOTHCOMMAND" entry and sends no broadcast.
        BisManagerHandle.getInstance().getDataManager().remove("localUserInfo");
        /**
         * 从缓存移除  userInfo 之后 请求参数无用户信息 本地设置为null
         */
        HttpRequest.init(null,null);
    }

    @Override
    public boolean isLogin() {
        // Logged in means only that the user manager returns a stored user; the token is not
        // checked here.
        return BisManagerHandle.getInstance().getUserManager().getLocalUserInfo() != null;
    }

    @Override
    public boolean checkNotLoginAndStartLoginActivity(Context context, boolean toast) {
        // No activity is started here; the "loginAction" broadcast with the showToast flag leaves
        // that to its receiver, and the false result tells the caller to stop.
        if (!isLogin()) {
            Intent intent = new Intent("loginAction");
            intent.putExtra("showToast", toast);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            return false;
        }
        return true;
    }

}
