/*
 * Animator update callback that writes each integer frame value into the update screen's
 * percentText, formatted through the th_percentage_text string resource.
 */
package app.antivirus.listener;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

import fancyclean.security.battery.phonemaster.R;

public final class VirusPatternPercentListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusPatternUpdateActivity activity;

    public VirusPatternPercentListener(VirusPatternUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        VirusPatternUpdateActivity virusPatternUpdateActivity = this.activity;
        Object[] formatArgs = new Object[1];
        // Requires an integer animator. The value becomes the only format argument to getString,
        // so 42, for example, is what the resource formats.
        Integer animatedValue = (Integer) animation.getAnimatedValue();
        formatArgs[0] = animatedValue;
        virusPatternUpdateActivity.percentText.setText(virusPatternUpdateActivity.getString(R.string.th_percentage_text, formatArgs));
    }
}
