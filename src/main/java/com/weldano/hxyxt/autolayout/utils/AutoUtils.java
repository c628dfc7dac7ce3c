/*
 * Scales a length given in 720x1280 design pixels to this screen's pixels, by width or by height.
 */
package com.weldano.hxyxt.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 按设计稿（720 x 1280 像素）换算成本机屏幕上的像素
 */
public class AutoUtils {

    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;

    public static int getPercentWidthSize(int val) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The float math before the cast avoids integer division, e.g. 100 on a screen 1080 pixels
        // wide gives 150.
        return (int) (val * 1.0f * dm.widthPixels / DESIGN_WIDTH);
    }

    public static int getPercentHeightSize(int val) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (val * 1.0f * dm.heightPixels / DESIGN_HEIGHT);
    }
}
