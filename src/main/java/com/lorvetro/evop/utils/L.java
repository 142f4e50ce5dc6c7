package com.lorvetro.evop.utils;

import android.util.Log;

import com.lorvetro.evop.framework.Constant;

/**
 * Log helper: writes only while Constant.isDebug is on.
 */
public class L {
    private static final String TAG = "evop";

    public static void i(String msg) {
        if (Constant.isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
