/*
 * A one-shot wipe animation. startGraffiti animates progress from 0 to 1 over 1200 ms, and onDraw
 * fills a translucent area down to that progress with a solid band at its leading edge. When the
 * animation ends, the listener set through setListener is told, if one is set.
 */
package fancy.lib.notificationclean.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "clean all" sweep: a broad brush stroke wipes down over the list, then the listener is told.
 */
public class GraffitiView extends View {
    public interface Listener {
        void onGraffitiFinished();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;
    private float progress;

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An opaque colour is set here, but onDraw overrides its alpha before each fill.
        paint.setColor(0xFF3F6FD8);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Plays the sweep once, from the top down. */
    public void startGraffiti() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs if the animator is cancelled, and the null check allows
                // the sweep to play with no listener set.
                if (listener != null) {
                    listener.onGraffitiFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: with a height of 800 at progress 0.5, the translucent fill covers 0 to 400 and
        // the solid band covers 300 to 400. Near the start, the band's top is clamped at 0.
        float bottom = getHeight() * progress;
        float band = getHeight() / 8f;
        paint.setAlpha(160);
        canvas.drawRect(0, 0, getWidth(), bottom, paint);
        // The alpha is set back to full because the earlier setAlpha(160) stays on the shared
        // paint.
        paint.setAlpha(255);
        canvas.drawRect(0, Math.max(0, bottom - band), getWidth(), bottom, paint);
    }
}
