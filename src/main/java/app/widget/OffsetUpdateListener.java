/*
 * Forwards each animated Float value to the host's bar animation update. A value that is not a
 * Float fails the cast.
 */
package app.widget;

import android.animation.ValueAnimator;

public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsLayoutManager host;

    public OffsetUpdateListener(ControlsLayoutManager host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) {
        host.onBarAnimationUpdate((Float) a.getAnimatedValue());
    }
}
