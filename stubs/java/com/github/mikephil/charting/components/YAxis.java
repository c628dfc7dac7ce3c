package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (the library is not served here): on a radar chart, the
 * value scale from the centre (the axis minimum) to the web's edge (the largest value), with one
 * web polygon at each of its labels, evenly spaced. This stand-in writes no Y labels and draws no
 * grid lines of its own, so their settings change nothing.
 */
public class YAxis {

    private int labelCount = 6;
    private float axisMinimum;

    /** force is taken as in the library; the labels are always evenly spaced here. */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinValue(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
