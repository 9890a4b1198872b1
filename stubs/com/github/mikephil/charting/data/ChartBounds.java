// Stand-in for MPAndroidChart: lets the chart view read a LineData's lines and range (package access only).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public final class ChartBounds {

    private ChartBounds() {
    }

    public static List<ILineDataSet> dataSets(LineData data) {
        return data.getDataSets();
    }

    // xMin, xMax, yMin, yMax.
    public static float[] range(LineData data) {
        return new float[]{data.xMin, data.xMax, data.yMin, data.yMax};
    }
}
