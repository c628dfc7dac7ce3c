/*
 * Paints the whole chart in onDraw from the data and settings set on it, computing every position
 * afresh on each draw.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Stand-in for MPAndroidChart's RadarChart (the library is not served here): the members the app
 * calls. It draws the web (a spoke per entry, starting at the top and going clockwise, and a
 * polygon at each Y label), each data set as a polygon of its values (filled when asked), the X
 * labels at the spokes' ends, the legend under it and the description. It has no touch handling.
 */
public class RadarChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    private Description mDescription = new Description();
    private RadarData mData;
    /** dp */
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    /** There is no touch rotation here, so there is nothing to turn on or off. */
    public void setRotationEnabled(boolean enabled) {
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setData(RadarData data) {
        mData = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When no data has been set, this draws nothing at all, whereas the library's chart draws
        // its no-data text.
        int count = mData == null ? 0 : mData.getMaxEntryCount();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelSize = mXAxis.getTextSize() * density;
        float legendSize = 10f * density;
        float legendHeight = mLegend.isEnabled() ? legendSize * 2 : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(cx, cy) - (mXAxis.isDrawLabelsEnabled() ? labelSize * 2 : 0);
        if (radius <= 0) {
            return;
        }
        float min = mYAxis.getAxisMinimum();
        float range = mData.getYMax() - min;
        if (range <= 0) {
            range = 1f;
        }

        // 网：每个点一根辐条，每个 Y 标签一圈
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mWebLineWidth * density);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), mPaint);
        }
        mPaint.setStrokeWidth(mInnerWebLineWidth * density);
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        int levels = mYAxis.getLabelCount();
        for (int level = 1; level < levels; level++) {
            float r = radius * level / (levels - 1);
            Path web = new Path();
            for (int i = 0; i < count; i++) {
                lineTo(web, i, x(cx, r, i, count), y(cy, r, i, count));
            }
            web.close();
            canvas.drawPath(web, mPaint);
        }

        // 数据：每组一个多边形
        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = radius * (set.getEntryForIndex(i).getValue() - min) / range;
                lineTo(path, i, x(cx, r, i, count), y(cy, r, i, count));
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (mData.isDrawValuesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setTextSize(mData.getValueTextSize() * density);
                mPaint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float value = set.getEntryForIndex(i).getValue();
                    float r = radius * (value - min) / range;
                    canvas.drawText(String.valueOf(value), x(cx, r, i, count), y(cy, r, i, count), mPaint);
                }
            }
        }

        // 辐条末端的 X 标签
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isDrawLabelsEnabled()) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(labelSize);
            float r = radius + labelSize;
            for (int i = 0; i < count; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), x(cx, r, i, count), y(cy, r, i, count) + labelSize / 3, mPaint);
            }
        }

        // 图例：每组的颜色方块与名称
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(legendSize);
        if (mLegend.isEnabled()) {
            float width = 0;
            for (IRadarDataSet set : mData.getDataSets()) {
                width += legendSize * 2 + mPaint.measureText(set.getLabel()) + legendSize;
            }
            float left = 0;
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                left = (getWidth() - width) / 2;
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                left = getWidth() - width;
            }
            float bottom = getHeight() - legendSize / 2;
            for (IRadarDataSet set : mData.getDataSets()) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(left, bottom - legendSize, left + legendSize, bottom, mPaint);
                left += legendSize * 1.5f;
                mPaint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), left, bottom, mPaint);
                left += mPaint.measureText(set.getLabel()) + legendSize * 1.5f;
            }
        }

        // 右下角的描述
        String description = mDescription.getText();
        if (description != null && description.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - legendSize / 2, getHeight() - legendHeight - legendSize / 2, mPaint);
        }
    }

    private static void lineTo(Path path, int index, float x, float y) {
        if (index == 0) {
            path.moveTo(x, y);
        } else {
            path.lineTo(x, y);
        }
    }

    /** Spoke index of count, starting at the top and going clockwise. */
    private static double angle(int index, int count) {
        return Math.toRadians(-90 + 360.0 * index / count);
    }

    private static float x(float cx, float r, int index, int count) {
        return (float) (cx + r * Math.cos(angle(index, count)));
    }

    private static float y(float cy, float r, int index, int count) {
        return (float) (cy + r * Math.sin(angle(index, count)));
    }
}
