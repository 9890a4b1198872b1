/*
 * Drives a LandingProgressBar from a ValueAnimator: each frame copies the animated value into the
 * bar's progress field and invalidates the bar so it redraws.
 */
package app.ui.handler;

import android.animation.ValueAnimator;

import fancy.lib.main.ui.view.LandingProgressBar;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LandingProgressBar progressBar;

    public ProgressAnimatorUpdateListener(LandingProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast unboxes a Float, so the animator must be a float animator; an int animator
        // would throw ClassCastException here.
        this.progressBar.progress = (float) animation.getAnimatedValue();
        this.progressBar.invalidate();
    }
}
