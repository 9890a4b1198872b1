package cleanui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A light band that sweeps once across the view, left to right, when started. */
public class SweepView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How far the band has gone: 0 before the sweep, 1 once it is over; the band shows in between. */
    public float progress;

    public SweepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x66FFFFFF);
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800L);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0f && progress < 1f) {
            float band = getWidth() / 4f;
            float left = -band + progress * (getWidth() + band);
            canvas.drawRect(left, 0, left + band, getHeight(), paint);
        }
    }
}
