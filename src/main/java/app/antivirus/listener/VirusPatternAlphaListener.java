/*
 * Animator update callback that fades the pattern update screen's statusView by setting each float
 * frame value as its alpha.
 */
package app.antivirus.listener;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusPatternUpdateActivity activity;

    public VirusPatternAlphaListener(VirusPatternUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        VirusPatternUpdateActivity virusPatternUpdateActivity = this.activity;
        // Read as alpha, so 0 hides the view, 1 shows it fully and 0.5 draws it half transparent.
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        virusPatternUpdateActivity.statusView.setAlpha(floatValue);
    }
}
