/*
 * Passes every animated value, cast to Float, straight to the host's bar animation handler and
 * does no other work.
 */
package app.widget;

import android.animation.ValueAnimator;

public final class SizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsLayoutManager host;

    public SizeUpdateListener(ControlsLayoutManager host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) {
        host.onBarAnimationUpdate((Float) a.getAnimatedValue());
    }
}
