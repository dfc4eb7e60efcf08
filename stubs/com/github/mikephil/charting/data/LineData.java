// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), which the registry does not serve: only the members the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** The line data sets of a LineChart. */
public class LineData extends ChartData<ILineDataSet> {

    public LineData() {
        super();
    }
}
