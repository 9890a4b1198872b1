/*
 * On each animation frame, writes the animator's current Float value into the cleaning activity's
 * total size text with two decimals.
 */
package mireria;

import android.animation.ValueAnimator;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

import java.util.Locale;

public final class ProgressLabelUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CleanJunkActivity activity;

    public ProgressLabelUpdater(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Locale.US always gives a dot as the separator, so an animated value of 3.456 is shown as
        // "3.46" on any device.
        this.activity.totalSizeTextView.setText(String.format(Locale.US, "%.2f", (Float) valueAnimator.getAnimatedValue()));
    }
}
