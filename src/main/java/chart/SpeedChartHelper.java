/*
 * Builds a two-line MPAndroidChart LineChart when constructed, with download and upload series
 * coloured from resources and drawn without point circles, and appends one point per report. Each
 * series keeps its own x counter, so the third download point sits at x = 2 however many upload
 * points exist.
 */
package chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

/**
 * Plots the download and upload speeds of a test as two lines, one point per report.
 */
public final class SpeedChartHelper {
    /**
     * Indexes of the series inside the LineData, matching the order the two sets are given to its
     * constructor.
     */
    public static final int DOWNLOAD = 0;
    public static final int UPLOAD = 1;
    public final LineChart chart;
    private final LineData data;
    /**
     * Next x value per series; the post-increment puts the first point at x = 0, the next at x =
     * 1.
     */
    private int downloadCount = 0;
    private int uploadCount = 0;

    public SpeedChartHelper(Context context, LineChart chart) {
        this.chart = chart;
        LineDataSet download = new LineDataSet(new ArrayList<>(), context.getString(R.string.download));
        download.setColor(ContextCompat.getColor(context, R.color.speed_test_download));
        download.setDrawCircles(false);
        LineDataSet upload = new LineDataSet(new ArrayList<>(), context.getString(R.string.upload));
        upload.setColor(ContextCompat.getColor(context, R.color.speed_test_upload));
        upload.setDrawCircles(false);
        data = new LineData(download, upload);
        chart.setData(data);
    }

    public void addDownloadPoint(float value) {
        addPoint(new Entry(downloadCount++, value), DOWNLOAD);
    }

    public void addUploadPoint(float value) {
        addPoint(new Entry(uploadCount++, value), UPLOAD);
    }

    /**
     * notifyDataChanged recomputes the data's bounds, notifyDataSetChanged lets the chart
     * recompute its axes, and invalidate redraws; if any step is skipped, the new point may not
     * show.
     */
    private void addPoint(Entry entry, int dataSetIndex) {
        data.addEntry(entry, dataSetIndex);
        data.notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
