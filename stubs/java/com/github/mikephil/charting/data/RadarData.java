package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's RadarData (the library is not served here): the data sets the
 * radar chart draws, and whether their values are written beside the points.
 */
public class RadarData {

    private final List<IRadarDataSet> dataSets;
    private boolean drawValues = true;
    /** dp */
    private float valueTextSize = 10f;

    public RadarData(List<IRadarDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<IRadarDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** The chart has no touch handling, so there is no highlight to turn on or off. */
    public void setHighlightEnabled(boolean enabled) {
    }

    /** The most entries in one data set: the number of spokes. */
    public int getMaxEntryCount() {
        int count = 0;
        for (IRadarDataSet set : dataSets) {
            count = Math.max(count, set.getEntryCount());
        }
        return count;
    }

    /** The largest value of all data sets (0 when there is none). */
    public float getYMax() {
        float max = 0f;
        for (IRadarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getValue());
            }
        }
        return max;
    }
}
