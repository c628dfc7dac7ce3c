/*
 * A rating bar made indicator-only in its constructor, so touches cannot change the value; setStar
 * simply sets the shown rating.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 只显示的星级
 */
public class MyRatingBar extends RatingBar {

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }

    public void setStar(float star) {
        setRating(star);
    }
}
