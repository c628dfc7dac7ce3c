/*
 * Wraps the astuetz tab strip so that a tab click both turns the attached ViewPager to that page
 * and reports the index to an optional listener. Each time the tabs are rebuilt in
 * notifyDataSetChanged, new click listeners are set on them, and these read the pager stored by
 * setViewPager.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager 的标签栏（com.astuetz PagerSlidingTabStrip）；点击标签翻到对应页，并交给 OnTabClickListener
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /** 标签点击 */
    public interface OnTabClickListener {
        void onTabClckListener(int position);
    }

    /**
     * Stored before the parent's setViewPager runs, since the click handlers read it at click
     * time; a pager must be set before any tab is clicked.
     */
    private ViewPager mPager;
    private OnTabClickListener mOnTabClickListener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        super.setViewPager(pager);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // 标签都在第一个子布局里
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        // Each tab gets its own listener, with the index copied into a final local, so tab i
        // always turns to page i.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onTabClckListener(position);
                    }
                }
            });
        }
    }
}
