package fancy.lib.networkspeed.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the gauge's fade-in: the speed text is fully shown from then on.
 */
public final class GaugeEndListener extends AnimatorListenerAdapter {
    public final GaugeView gauge;

    public GaugeEndListener(GaugeView gauge) {
        this.gauge = gauge;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        gauge.textAlpha = 255;
        gauge.invalidate();
    }
}
