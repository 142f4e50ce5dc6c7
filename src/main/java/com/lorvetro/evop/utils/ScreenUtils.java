package com.lorvetro.evop.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ScreenUtils {
    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
