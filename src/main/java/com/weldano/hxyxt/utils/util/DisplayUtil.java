/*
 * Converts between dp, sp and pixels using the display metrics; adding 0.5 before the int cast
 * rounds to the nearest value, so 3 dp at density 1.5 gives 4.5+0.5 and becomes 5 px.
 */
package com.weldano.hxyxt.utils.util;

import android.app.Activity;
import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
