/*
 * Holds a progress value and paints a rounded translucent track with a solid bar over it whose
 * width follows that value. animateTo runs a ValueAnimator from the current progress to a target,
 * with ProgressAnimatorUpdateListener attached for each frame, and calls back when the animation
 * ends.
 */
package fancy.lib.main.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.handler.ProgressAnimatorUpdateListener;

/** The landing screen's progress bar: progress 0 to 100, drawn as a filled bar from the left. */
public class LandingProgressBar extends View {
    public float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LandingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x332F80ED);
        barPaint.setColor(0xFF2F80ED);
    }

    /** Moves the bar to target over duration ms, then runs onEnd. */
    public void animateTo(float target, long duration, Runnable onEnd) {
        // Starts from whatever progress holds now instead of from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ProgressAnimatorUpdateListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onEnd must not be null. It also runs when the animator is cancelled, since a
                // cancel ends the animation too.
                onEnd.run();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height makes both ends of the track and the bar fully round.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        // Clamped so that values outside 0 to 100 draw an empty or a full bar, e.g. width 300 and
        // progress 40 give a 120 px bar.
        canvas.drawRoundRect(0, 0, getWidth() * Math.max(0f, Math.min(100f, progress)) / 100f, getHeight(), radius, radius, barPaint);
    }
}
