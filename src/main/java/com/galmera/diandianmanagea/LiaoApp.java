/*
 * Keeps a static reference to itself for getInstance, then initializes the business managers and
 * the GalleryFinal photo library. Finally it registers a single GlobalReceiver with the local
 * broadcast manager for the login, logout and sign-error actions.
 */
package com.galmera.diandianmanagea;

import android.app.Application;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.galmera.diandianmanagea.bis.BisManager;
import com.galmera.diandianmanagea.broadcast.GlobalReceiver;
import com.lorvetro.evop.framework.Constant;

public class LiaoApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static LiaoApp instance;

    public static LiaoApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BisManager.getInstance().init();
        GalleryFinal.init(this);
        // GlobalReceiver reads the login manager when created, so it comes after init.
        IntentFilter filter = new IntentFilter(Constant.LOGIN_ACTION);
        filter.addAction(Constant.LOGOUT);
        filter.addAction(Constant.SIGN_ERROR_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(new GlobalReceiver(), filter);
    }
}
