/*
 * Cycles a text view through a list of strings. startTurning shows the first string and schedules
 * a runnable; each time it runs, it moves to the next string and reposts itself after the same
 * interval, wrapping from the last string back to the first.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * 轮流显示一组文字（公告）
 */
public class AutoTextView extends TextView {

    private List<String> mList;
    private int mCurrIndex;
    private long mInterval;
    /**
     * The index wraps with modulo, so with three strings it goes 0, 1, 2, 0. The runnable is only
     * posted when the list is non-empty, so the size is never zero here.
     */
    private final Runnable mTurning = new Runnable() {
        @Override
        public void run() {
            mCurrIndex = (mCurrIndex + 1) % mList.size();
            setText(mList.get(mCurrIndex));
            postDelayed(this, mInterval);
        }
    };

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 从第一条开始，每 interval 毫秒换下一条 */
    public void startTurning(List<String> list, long interval) {
        // Removing any pending turn first makes a second call restart the cycle instead of running
        // two chains at once.
        removeCallbacks(mTurning);
        mList = list;
        mInterval = interval;
        mCurrIndex = 0;
        if (!list.isEmpty()) {
            setText(list.get(0));
            postDelayed(mTurning, interval);
        }
    }

    public int getCurrIndex() {
        return mCurrIndex;
    }
}
