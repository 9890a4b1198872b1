/*
 * Draws a 270-degree speed gauge. A grey background arc grows as setSweepAngle is called, a
 * coloured arc shows shownValue on a log scale capped by that sweep, and the formatted speed is
 * drawn in the centre. setValue animates shownValue toward each new speed over 200 ms, and
 * updateAlpha lets an external animator fade the text in.
 */
package fancy.lib.networkspeed.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.speed.NetworkSpeedUtils;

import speedmodel.FormattedSpeed;

/**
 * The speed gauge: a 270-degree arc that is swept in when the test starts, a coloured arc for
 * the current speed (download or upload) and the speed as text in the middle.
 */
public class GaugeView extends View {
    /**
     * Speed that fills the whole arc: 1 Gbit/s. The arc follows a log scale below it.
     */
    private static final double FULL_SCALE = 1024.0 * 1024 * 1024;
    public long animationDuration = 1000L;
    /**
     * Current length in degrees of the grey arc; the speed arc is never drawn longer than this.
     */
    public float sweepAngle = 0f;
    /**
     * Text alpha from 0 to 255, so the speed text stays invisible until a fade raises it.
     */
    public int textAlpha = 0;
    public float shownValue = 0f;
    public GaugeMode mode = GaugeMode.Download;
    public GaugeCallback listener;
    private ValueAnimator valueAnimator;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    public enum GaugeMode {
        Download(Color.rgb(0x21, 0x96, 0xF3)),
        Upload(Color.rgb(0x4C, 0xAF, 0x50));

        public final int color;

        GaugeMode(int color) {
            this.color = color;
        }
    }

    /**
     * Told about the gauge by its screen.
     */
    public interface GaugeCallback {
    }

    public GaugeView(Context context) {
        this(context, null);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    /**
     * The animator must produce Integer values, as an ofInt animator does; a float animator would
     * make this cast fail.
     */
    public static void updateAlpha(GaugeView gauge, ValueAnimator animation) {
        gauge.textAlpha = (Integer) animation.getAnimatedValue();
        gauge.invalidate();
    }

    public void setListener(GaugeCallback listener) {
        this.listener = listener;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    /**
     * Moves the speed arc to the given speed (bits per second) over a short animation.
     */
    public void setValue(long value, GaugeMode mode) {
        this.mode = mode;
        stopAnimation();
        // The animation starts from the value currently shown, so a new speed that arrives
        // mid-animation continues smoothly instead of jumping back. The earlier animator is
        // cancelled first so two animators never write shownValue at once.
        valueAnimator = ValueAnimator.ofFloat(shownValue, value);
        valueAnimator.setDuration(200L);
        valueAnimator.addUpdateListener(animation -> {
            shownValue = (Float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    public void stopAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gauge is drawn in the largest centred square and inset by one stroke width so the
        // thick stroke is not clipped. For a 600x480 view, size is 480 and stroke is 40, giving
        // bounds from (100, 40) to (500, 440).
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        arcBounds.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.LTGRAY);
        // Canvas angles run clockwise from three o'clock, so starting at 135 degrees and sweeping
        // 270 leaves the gap at the bottom.
        canvas.drawArc(arcBounds, 135f, sweepAngle, false, arcPaint);
        // log1p keeps 0 at 0. For example, 1,048,576 bit/s gives about 13.86 / 20.79, which is 2/3
        // of 270, or 180 degrees; any speed above FULL_SCALE is capped at the full arc.
        double fraction = Math.log1p(Math.max(0f, shownValue)) / Math.log1p(FULL_SCALE);
        arcPaint.setColor(mode.color);
        canvas.drawArc(arcBounds, 135f, (float) Math.min(sweepAngle, 270f * Math.min(1.0, fraction)), false, arcPaint);
        FormattedSpeed speed = NetworkSpeedUtils.formatBitsPerSecond((long) shownValue);
        textPaint.setAlpha(textAlpha);
        textPaint.setTextSize(size / 8f);
        // The y coordinate passed to drawText is the baseline, so the glyphs sit just above the
        // vertical centre.
        canvas.drawText(speed.value + " " + speed.unit, getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
