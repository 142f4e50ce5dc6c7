/*
 * Login contract on top of IManager: it reports login state, logs in with a UserInfo, logs out and
 * handles sign errors, taking an Android Context for each action.
 */
package com.lorvetro.evop.framework.login;

import android.content.Context;

import com.lorvetro.evop.framework.bis.IManager;
import com.lorvetro.evop.framework.user.data.UserInfo;

public interface ILoginManager extends IManager {
    boolean checkNotLoginAndStartLoginActivity(Context context, boolean showToast);

    boolean isLogin();

    void logout(Context context);

    void login(Context context, UserInfo userInfo);

    void signError(Context context);
}
