// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.LineData): the lines of a chart and the range of their points.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    float xMin;
    float xMax;
    float yMin;
    float yMax;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
        notifyDataChanged();
    }

    List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /**
     * Unlike the real class, the range is not widened here and waits for notifyDataChanged; a bad
     * index is dropped silently, where the real class logs it.
     */
    public void addEntry(Entry entry, int dataSetIndex) {
        if (dataSetIndex >= 0 && dataSetIndex < dataSets.size()) {
            dataSets.get(dataSetIndex).addEntry(entry);
        }
    }

    // Works out the range of all points again.
    public void notifyDataChanged() {
        boolean any = false;
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                if (!any) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    any = true;
                } else {
                    xMin = Math.min(xMin, e.getX());
                    xMax = Math.max(xMax, e.getX());
                    yMin = Math.min(yMin, e.getY());
                    yMax = Math.max(yMax, e.getY());
                }
            }
        }
        if (!any) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }
}
