// Stand-in for MPAndroidChart (com.github.mikephil.charting.data.LineDataSet): the points of one line, its label and colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> values, String label) {
        // A null list is kept as null here, where the real set starts with an empty list.
        this.values = values;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public List<Entry> getEntries() {
        return values;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean addEntry(Entry entry) {
        return values.add(entry);
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }
}
