package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's RadarEntry (the library is not served here): one value on one
 * spoke of the radar. The spoke is the entry's place in its data set; the caller's data object
 * is not drawn.
 */
public class RadarEntry {

    private final float value;

    public RadarEntry(float value, Object data) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
