/*
 * Next button for the disguise lock guide. The first press starts the animation sequence at its
 * first step, and later presses skip ahead.
 */
package app.applock.listener;

import android.animation.ObjectAnimator;
import android.view.View;

import fancy.lib.applock.ui.activity.DisguiseLockGuideActivity;

public final class DisguiseLockGuideNextListener implements View.OnClickListener {
    public final DisguiseLockGuideActivity activity;

    public DisguiseLockGuideNextListener(DisguiseLockGuideActivity disguiseLockGuideActivity) {
        this.activity = disguiseLockGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        // -1 means the guide animation has not started yet.
        if (this.activity.translationView.currentIndex == -1) {
            // isPlaying and index 0 are set before the first animator starts. The back listener
            // then sees isPlaying and skips the animation instead of closing the guide.
            this.activity.translationView.isPlaying = true;
            this.activity.translationView.currentIndex = 0;
            ((ObjectAnimator) this.activity.translationView.animators.get(0)).start();
            return;
        }
        this.activity.translationView.skip();
    }
}
