// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.formatter;

/** Formats values for drawing (the older interface that ValueFormatter still implements). */
public interface IValueFormatter {
}
