/*
 * Draws a progress ring in three layers: a full background ring, then a progress arc over it
 * starting at the top, then an optional drawable inside. Each setter stores its value and
 * invalidates, so onDraw repaints with it.
 */
package com.weldano.hxyxt.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.weldano.hxyxt.utils.ColorArgbConstants;

/**
 * 圆环进度条，圆环中间可放一张图（下载状态）
 */
public class RingProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;
    private int mRingColor = ColorArgbConstants.COLOR_E5E5E5;
    private int mProgressColor = ColorArgbConstants.COLOR_EE524D;
    private Drawable mRingDrawable;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style makes drawArc draw ring outlines rather than filled wedges.
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setCricleProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setRingDrawable(int resId) {
        mRingDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and the oval is inset by it so the thick
        // line stays inside the view. Example: a 120 by 120 view gives stroke 10 and an oval from
        // 10 to 110.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        mPaint.setStrokeWidth(stroke);
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setColor(mRingColor);
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(mProgressColor);
        // Angle -90 is twelve o'clock; the sweep is progress as a share of 360, so 25 of 100
        // sweeps 90 degrees clockwise.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mPaint);
        if (mRingDrawable != null) {
            // The image sits three strokes in from each edge, giving bounds 30 to 90 in a
            // 120-pixel view.
            int inset = (int) (stroke * 3);
            mRingDrawable.setBounds(inset, inset, getWidth() - inset, getHeight() - inset);
            mRingDrawable.draw(canvas);
        }
    }
}
