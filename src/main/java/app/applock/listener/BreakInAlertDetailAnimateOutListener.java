/*
 * Hides or shows the break-in alert detail screen's title bar and bottom bar when the screen is
 * clicked. When the bars are shown, it slides them off screen over 300 ms. Otherwise it slides
 * them back to their resting position. The activity's isAnimating flag is set here. On the hide
 * path, the end listener clears that flag and records that the bars are hidden.
 */
package app.applock.listener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;

import app.ui.handler.AnimatorEndListener;

public final class BreakInAlertDetailAnimateOutListener implements View.OnClickListener {
    public final BreakInAlertDetailActivity activity;

    public BreakInAlertDetailAnimateOutListener(BreakInAlertDetailActivity breakInAlertDetailActivity) {
        this.activity = breakInAlertDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // Clicks that arrive while a bar animation is running are ignored. The flag is raised
        // before the animation starts, so repeated taps cannot stack animations.
        if (!this.activity.isAnimating) {
            this.activity.isAnimating = true;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(300L);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            if (this.activity.isBarsShown) {
                // Slide the title bar up and the bottom bar down, out of view.
                ObjectAnimator titleBarAnimator = ObjectAnimator.ofFloat(this.activity.titleBar, View.TRANSLATION_Y, 0.0f, -this.activity.titleBar.getHeight());
                // The title bar gets a negative height and moves fully above its top edge, while
                // the bottom bar gets a positive height and drops below. For example, a 120 px
                // title bar ends at translationY -120.
                ObjectAnimator bottomBarAnimator = ObjectAnimator.ofFloat(this.activity.bottomBar, View.TRANSLATION_Y, 0.0f, this.activity.bottomBar.getHeight());
                animatorSet.playTogether(titleBarAnimator, bottomBarAnimator);
                animatorSet.addListener(new BreakInAlertDetailAnimatorListener(this.activity));
            } else {
                // Only an end value is given, so each bar animates from its current translation
                // back to 0.
                animatorSet.playTogether(ObjectAnimator.ofFloat(this.activity.titleBar, View.TRANSLATION_Y, 0.0f), ObjectAnimator.ofFloat(this.activity.bottomBar, View.TRANSLATION_Y, 0.0f));
                animatorSet.addListener(new AnimatorEndListener(this.activity, 1));
            }
            animatorSet.start();
        }
    }
}
