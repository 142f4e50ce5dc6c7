package com.lorvetro.evop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper over one preferences file.
 */
public class SPUtils {
    private static final String FILE_NAME = "evop_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * False when the key was never saved.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    /**
     * Null when the key was never saved.
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }
}
