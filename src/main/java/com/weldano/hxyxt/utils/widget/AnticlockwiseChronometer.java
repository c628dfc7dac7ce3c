/*
 * A Chronometer subclass that counts down from a number of seconds instead of up. initTime sets
 * the base to now and draws the full time. onResume and onPause only start and stop the ticking,
 * so the countdown measures elapsed real time since initTime, including time while paused. Each
 * tick recomputes the seconds left, recolors the text once within colorTime if a color is set, and
 * at zero stops and fires the completion listener.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

import java.util.Locale;

/**
 * 倒计时（mm:ss）：从 initTime 起算，onResume 开始显示走动，onPause 停下；最后 colorTime 秒换颜色，走完回调 OnTimeCompleteListener。
 */
public class AnticlockwiseChronometer extends Chronometer implements Chronometer.OnChronometerTickListener {

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }

    /** initTime 时的秒数，从 initTime 设的 base 起算，离开页面的时间也算在内 */
    private long mTime;
    private int mColorRes;
    private long mColorTime;
    private OnTimeCompleteListener mListener;

    public AnticlockwiseChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own ticks, which replace Chronometer's normal count-up text with
        // the countdown.
        setOnChronometerTickListener(this);
    }

    /** 倒计时的秒数 */
    public void initTime(long seconds) {
        mTime = seconds;
        // The base is set only here, so start() in onResume never resets the countdown.
        setBase(SystemClock.elapsedRealtime());
        showLeft(seconds);
    }

    public void setTimerColor(int colorRes, long seconds) {
        mColorRes = colorRes;
        mColorTime = seconds;
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener listener) {
        mListener = listener;
    }

    public void onResume() {
        start();
    }

    public void onPause() {
        stop();
    }

    private long getSecondsLeft() {
        // Whole seconds since base are subtracted and clamped at 0; for example, with 300 s and
        // 61.5 s elapsed, 61 is subtracted, leaving 239, shown as "03:59".
        return Math.max(0, mTime - (SystemClock.elapsedRealtime() - getBase()) / 1000);
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        long left = getSecondsLeft();
        showLeft(left);
        // Stopping first keeps the listener from firing on later ticks, so it runs once per start.
        if (left == 0) {
            stop();
            if (mListener != null) mListener.onTimeComplete();
        }
    }

    private void showLeft(long left) {
        // mColorRes 0 means no color has been set, so no switch happens.
        if (mColorRes != 0 && left <= mColorTime) {
            setTextColor(getResources().getColor(mColorRes));
        }
        setText(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
    }
}
