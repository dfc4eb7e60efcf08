// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.formatter;

/** Turns an axis or data value into the text drawn for it. */
public abstract class ValueFormatter implements IValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
