package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (the library is not served here): turns an axis
 * value (for the radar's X axis, the spoke index) into its label.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
