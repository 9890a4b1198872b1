/*
 * Fades the host's background, center and minimal control views in step by setting each one's
 * alpha to the animator's current value.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final ControlsLayoutManager host;

    public ViewAlphaListener(ControlsLayoutManager host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) {
        // A non-Float animated value makes this cast throw. Any of the three views that is null is
        // left out.
        float alpha = (Float) a.getAnimatedValue();
        View background = host.controlsBackground;
        if (background != null) {
            background.setAlpha(alpha);
        }
        View center = host.centerControls;
        if (center != null) {
            center.setAlpha(alpha);
        }
        View minimal = host.minimalControls;
        if (minimal != null) {
            minimal.setAlpha(alpha);
        }
    }
}
