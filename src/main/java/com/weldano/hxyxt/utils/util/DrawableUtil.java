/*
 * Puts one drawable on a single side of a TextView. Both public overloads resolve the resource,
 * one at its intrinsic size and one at a given size. They then pass it to the private method,
 * which sets the bounds, assigns all four sides at once and sets the gap.
 */
package com.weldano.hxyxt.utils.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 给 TextView 设置四周的图片
 */
public class DrawableUtil {

    /**
     * 以图片本身大小放在 gravity（Gravity.LEFT/TOP/RIGHT/BOTTOM）一侧，padding 为图文间距
     */
    public static void setControlsDrawable(Context context, TextView view, int resId, int gravity, int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // The intrinsic size can be -1 for drawables without one, such as a plain color, and then
        // it would need the explicit-size overload.
        setControlsDrawable(view, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), gravity, padding);
    }

    /**
     * 以 width x height 放在 gravity 一侧
     */
    public static void setControlsDrawable(Context context, TextView view, int resId, int width, int height, int gravity, int padding) {
        setControlsDrawable(view, ContextCompat.getDrawable(context, resId), width, height, gravity, padding);
    }

    private static void setControlsDrawable(TextView view, Drawable drawable, int width, int height, int gravity, int padding) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set first to the
        // requested size.
        drawable.setBounds(0, 0, width, height);
        // All four sides are replaced, so any drawable already on another side is removed; only
        // LEFT, TOP, RIGHT or BOTTOM match, and any other gravity value clears every side.
        view.setCompoundDrawables(gravity == Gravity.LEFT ? drawable : null, gravity == Gravity.TOP ? drawable : null,
                gravity == Gravity.RIGHT ? drawable : null, gravity == Gravity.BOTTOM ? drawable : null);
        view.setCompoundDrawablePadding(padding);
    }
}
