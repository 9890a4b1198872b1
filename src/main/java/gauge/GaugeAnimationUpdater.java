/*
 * Feeds each frame of a ValueAnimator into the gauge's sweep angle.
 */
package gauge;

import android.animation.ValueAnimator;

import fancy.lib.networkspeed.ui.view.GaugeView;

/**
 * kind 0: sweeps the gauge's arc to the animated angle.
 */
public final class GaugeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final GaugeView gauge;
    public final int kind;

    public GaugeAnimationUpdater(GaugeView gauge, int kind) {
        this.gauge = gauge;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Float values, as one from ValueAnimator.ofFloat does. kind is
        // not read, so every instance sets the sweep angle.
        gauge.setSweepAngle((Float) animation.getAnimatedValue());
    }
}
