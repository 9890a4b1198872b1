/*
 * Draws a few four-pointed white stars, each placed and sized as fractions of the view, and
 * twinkles them with a repeating animator whose update listener changes each star's progress and
 * alpha before the view redraws. startShining and stopShining share the animator field: null means
 * still, and a second start while one runs does nothing. stopShining resets every star to zero
 * progress, so onDraw skips them all and the view shows nothing.
 */
package fancy.lib.notificationclean.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import listeners.StarAnimationListener;

/**
 * Four-pointed stars that twinkle in turn while the view shines: StarAnimationListener fades every
 * other star in while the rest fade out.
 */
public class ShiningStarView extends View {
    /** One star: where it sits (fractions of the view), its largest radius, and its current state. */
    public static final class Star {
        /**
         * Horizontal centre as a fraction of the view's width; y is the same for its height.
         */
        public final float x;
        public final float y;
        /**
         * Fraction of the view's smaller side; the drawn radius is this times progress.
         */
        public final float radius;
        /**
         * Scales the radius; zero or less hides the star in onDraw.
         */
        public float progress;
        /**
         * Paint alpha, read as an int in the range 0 to 255.
         */
        public float alpha;

        public Star(float x, float y, float radius) {
            this.x = x;
            this.y = y;
            this.radius = radius;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    public final ArrayList<Star> stars = new ArrayList<>();
    /** The running shine; null while the stars are still. */
    public ValueAnimator animator;

    public ShiningStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
        stars.add(new Star(0.2f, 0.3f, 0.2f));
        stars.add(new Star(0.7f, 0.25f, 0.25f));
        stars.add(new Star(0.5f, 0.75f, 0.18f));
    }

    public void startShining() {
        if (animator != null) {
            return;
        }
        // The animated value runs from 0 to 255 and, with REVERSE, back down, each leg taking 600
        // ms, forever until cancelled.
        animator = ValueAnimator.ofFloat(0f, 255f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new StarAnimationListener(this, 1));
        animator.start();
    }

    public void stopShining() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later startShining builds a fresh animator instead of returning early.
            animator = null;
        }
        for (Star star : stars) {
            star.progress = 0;
            star.alpha = 0;
        }
        // Redraws with every progress at zero, which clears the stars from the screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Radius is taken from the smaller side so stars keep their shape in a non-square view;
        // for 400 by 200, a star with radius 0.25 and progress 1 gets r = 50, w = 12.5.
        float size = Math.min(getWidth(), getHeight());
        for (Star star : stars) {
            float r = size * star.radius * star.progress;
            if (r <= 0) {
                continue;
            }
            float cx = getWidth() * star.x;
            float cy = getHeight() * star.y;
            float w = r / 4;
            path.reset();
            // Eight points: the four tips at distance r along the axes, and between them four
            // inner corners at w on each axis, which pinch the star's waist.
            path.moveTo(cx, cy - r);
            path.lineTo(cx + w, cy - w);
            path.lineTo(cx + r, cy);
            path.lineTo(cx + w, cy + w);
            path.lineTo(cx, cy + r);
            path.lineTo(cx - w, cy + w);
            path.lineTo(cx - r, cy);
            path.lineTo(cx - w, cy - w);
            path.close();
            paint.setAlpha((int) star.alpha);
            canvas.drawPath(path, paint);
        }
    }
}
