package com.lorvetro.evop.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper. One Toast is reused, so a new message replaces the one on screen instead of
 * queueing behind it. It is made with the application context so it holds no activity.
 */
public class T {
    private static Toast toast;

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        show(context, context.getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Drops the reused Toast, so the next message makes a new one. With hideNow false a message
     * already on screen stays until its time is up (e.g. a toast shown just before finish()).
     */
    public static void cancel(boolean hideNow) {
        if (toast != null && hideNow) {
            toast.cancel();
        }
        toast = null;
    }

    private static void show(Context context, CharSequence text, int duration) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
