/*
 * Draws RINGS concentric circles whose radius and fade both follow one phase per ring, taken from
 * wall-clock time since construction. Each onDraw schedules the next frame while shouldAnimate is
 * true, and setShouldAnimate(true) restarts that loop by invalidating. Because startTime is fixed,
 * a resumed animation jumps to the current time instead of continuing from where it paused.
 */
package fancy.lib.main.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rings that grow from the centre and fade out, redrawn every frame while shouldAnimate is true.
 */
public class CircularWaveView extends View {
    private static final long PERIOD = 2000;
    private static final int RINGS = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long startTime = System.currentTimeMillis();
    private boolean shouldAnimate = true;

    public CircularWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setShouldAnimate(boolean shouldAnimate) {
        this.shouldAnimate = shouldAnimate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Rings are offset by PERIOD / RINGS of the cycle. At 500 ms elapsed, ring 0 has phase
            // 0.25 and ring 1 has (500 + 666) % 2000 / 2000, about 0.58.
            float phase = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            // Alpha falls as the ring grows: phase 0.25 gives 191, and a phase near 1 gives almost
            // 0.
            paint.setAlpha((int) (255 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
        }
        if (shouldAnimate) {
            postInvalidateOnAnimation();
        }
    }
}
