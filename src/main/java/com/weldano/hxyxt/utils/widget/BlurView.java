/*
 * An ImageView subclass that adds no behavior of its own; it only passes the layout-inflation
 * constructor through to the platform class.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 课程详情顶部的背景图
 */
public class BlurView extends ImageView {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
