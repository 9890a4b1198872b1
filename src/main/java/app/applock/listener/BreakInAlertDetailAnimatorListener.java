/*
 * Runs when the hide animation finishes. It records on the detail activity that the bars are
 * hidden and clears the isAnimating flag, so the next tap can start another animation.
 */
package app.applock.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailAnimatorListener extends AnimatorListenerAdapter {
    public final BreakInAlertDetailActivity activity;

    public BreakInAlertDetailAnimatorListener(BreakInAlertDetailActivity breakInAlertDetailActivity) {
        this.activity = breakInAlertDetailActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.activity.isBarsShown = false;
        this.activity.isAnimating = false;
    }
}
