package com.galmera.diandianmanagea.bis.jpush;

import cn.jpush.android.api.JPushInterface;

import com.galmera.diandianmanagea.LiaoApp;
import com.lorvetro.evop.framework.BisManagerHandle;

/**
 * JPush addresses a staff member's pushes by the alias set here.
 */
public class JPushUtil {

    /**
     * Sets the logged-in user's id as the alias; called right after login stores the user.
     */
    public static void setAlias() {
        Long userId = BisManagerHandle.getInstance().getUserManager().getLocalUserInfo().getId();
        JPushInterface.setAlias(LiaoApp.getInstance(), 1, String.valueOf(userId));
    }
}
