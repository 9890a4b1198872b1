/*
 * Chains two gauge animations: when the animator it listens to ends, the stored next animator is
 * started.
 */
package gauge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import fancy.lib.networkspeed.ui.view.GaugeView;

/**
 * Starts the gauge's fade-in once its arc has been swept in.
 */
public final class GaugeAnimationListener extends AnimatorListenerAdapter {
    public final GaugeView gauge;
    public final ValueAnimator nextAnimator;

    public GaugeAnimationListener(GaugeView gauge, ValueAnimator nextAnimator) {
        this.gauge = gauge;
        this.nextAnimator = nextAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires after the first animation is cancelled, so the next animator
        // starts in that case too.
        nextAnimator.start();
    }
}
