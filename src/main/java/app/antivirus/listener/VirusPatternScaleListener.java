/*
 * Animator update callback that scales the pattern update screen's iconView. It reaches the
 * activity through the IconAnimatorListener that owns it and applies each float frame value to
 * both axes.
 */
package app.antivirus.listener;

import android.animation.ValueAnimator;

import fancy.lib.antivirus.ui.activity.VirusPatternUpdateActivity;

public final class VirusPatternScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusPatternUpdateActivity.IconAnimatorListener owner;

    public VirusPatternScaleListener(VirusPatternUpdateActivity.IconAnimatorListener iconAnimatorListener) {
        this.owner = iconAnimatorListener;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        VirusPatternUpdateActivity.IconAnimatorListener iconAnimatorListener = this.owner;
        // Requires a float animator. For example, 1.2 draws the icon at 120 percent on both axes
        // and keeps its shape.
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        // The activity is read from the owner on every frame rather than stored here.
        VirusPatternUpdateActivity virusPatternUpdateActivity = iconAnimatorListener.activity;
        virusPatternUpdateActivity.iconView.setScaleX(floatValue);
        virusPatternUpdateActivity.iconView.setScaleY(floatValue);
    }
}
