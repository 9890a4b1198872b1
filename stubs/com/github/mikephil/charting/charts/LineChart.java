// Stand-in for MPAndroidChart (com.github.mikephil.charting.charts.LineChart): draws each line of its data as a polyline scaled to the view, from zero up.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartBounds;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn; the real chart shows its no-data text instead.
        if (data == null) {
            return;
        }
        // The real chart also draws axes, grid lines, a legend and a description; this one draws
        // only the lines and their circles.
        float[] range = ChartBounds.range(data);
        float xMin = range[0];
        float xSpan = Math.max(range[1] - xMin, 1f);
        float yMax = Math.max(range[3], 1f);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        for (ILineDataSet set : ChartBounds.dataSets(data)) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float x = left + (e.getX() - xMin) / xSpan * width;
                float y = top + height - Math.max(e.getY(), 0f) / yMax * height;
                if (first) {
                    path.moveTo(x, y);
                    first = false;
                } else {
                    path.lineTo(x, y);
                }
                if (set.isDrawCirclesEnabled()) {
                    path.addCircle(x, y, paint.getStrokeWidth() * 2f, Path.Direction.CW);
                    path.moveTo(x, y);
                }
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
    }
}
