// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis (the chart has a left and a right one). */
public class YAxis extends AxisBase {
    protected boolean mDrawZeroLine = false;

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }
}
