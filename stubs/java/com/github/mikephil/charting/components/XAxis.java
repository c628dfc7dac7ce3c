package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's XAxis (the library is not served here): on a radar chart, the
 * labels written at the end of each spoke, from the value formatter (the spoke index without one).
 */
public class XAxis {

    private boolean drawLabels = true;
    /** dp */
    private float textSize = 10f;
    private int textColor = Color.BLACK;
    private ValueFormatter valueFormatter;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(int index) {
        return valueFormatter == null ? String.valueOf(index) : valueFormatter.getFormattedValue(index);
    }
}
