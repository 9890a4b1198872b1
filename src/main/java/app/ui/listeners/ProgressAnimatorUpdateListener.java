/*
 * Feeds each frame of a float ValueAnimator into InitEngineActivity's start button progress. The
 * value is cast to Float and truncated to int, so 94.7 shows as 94.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import fancy.lib.main.ui.activity.InitEngineActivity;

public final class ProgressAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final InitEngineActivity activity;

    public ProgressAnimatorUpdateListener(InitEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int unusedIntValue = InitEngineActivity.unusedIntValue;
        InitEngineActivity activity = this.activity;
        float progress = (Float) animator.getAnimatedValue();
        activity.startButton.setProgress((int) progress);
    }
}
