package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager 的标签栏（com.astuetz PagerSlidingTabStrip）
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /** 标签点击 */
    public interface OnTabClickListener {
        void onTabClckListener(int position);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
