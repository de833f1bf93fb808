package com.garvirio.mobile.android.util;

import android.content.Context;

/**
 * 描 述：dp与px转换
 */
public class DensityUtil {

    /**
     * Converts dp to whole pixels for the screen density, rounding to nearest.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
