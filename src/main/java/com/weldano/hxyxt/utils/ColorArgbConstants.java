/*
 * Holds fully opaque colour ints for views; each field name is the hex of its red, green and blue,
 * so 70, 188, 98 give 46BC62.
 */
package com.weldano.hxyxt.utils;

import android.graphics.Color;

/**
 * 32位ARGB颜色
 */
public class ColorArgbConstants {
    //主题色
    public static int COLOR_46BC62 = Color.argb(255, 70, 188, 98);  //主题颜色

    //灰色
    public static int COLOR_999999 = Color.argb(255, 153, 153, 153);

    //深灰色
    public static int COLOR_323232 = Color.argb(255, 50, 50, 50);

    //浅灰色
    public static int COLOR_666666 = Color.argb(255, 102, 102, 102);

    /**
     * Fields are not final, so any code may reassign a shared colour.
     */
    public static int COLOR_E5E5E5 = Color.argb(255, 229, 229, 229);

    public static int COLOR_C7C7CC = Color.argb(255, 199, 199, 204);

    public static int COLOR_FF3B30 = Color.argb(255, 255, 59, 48);
    public static int COLOR_2D96FB = Color.argb(255, 45, 150, 251);

    public static int COLOR_EE524D = Color.argb(255, 238, 82, 77);

}
