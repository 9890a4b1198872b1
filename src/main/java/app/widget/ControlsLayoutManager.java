package app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Hides a player's control bars with animations: first the main bar, then, after a delay, the
 * progress bar. Only the members this app's handlers use.
 */
public final class ControlsLayoutManager {
    public final View controlView;
    public final ValueAnimator hideMainBarAnimator;
    public final ValueAnimator hideProgressBarAnimator;
    public final Runnable hideProgressBarRunnable;

    public ControlsLayoutManager(View controlView, View mainBar, View progressBar) {
        this.controlView = controlView;
        this.hideMainBarAnimator = ObjectAnimator.ofFloat(mainBar, View.ALPHA, 1f, 0f);
        this.hideProgressBarAnimator = ObjectAnimator.ofFloat(progressBar, View.ALPHA, 1f, 0f);
        this.hideProgressBarRunnable = hideProgressBarAnimator::start;
    }

    /** Runs the runnable on the control view after delayMs; a negative delay runs nothing. */
    public void postDelayedRunnable(Runnable runnable, long delayMs) {
        if (delayMs >= 0) {
            controlView.postDelayed(runnable, delayMs);
        }
    }
}
