/*
 * Records on the cleaning activity that an animation has started. When the animation ends, it
 * schedules a JunkCleanAnimationDoneStep, built from this listener and the value 2, to run half a
 * second later.
 */
package mireria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.ads.JunkCleanAnimationDoneStep;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

public final class DelayedAnimationEndListener extends AnimatorListenerAdapter {
    public final CleanJunkActivity activity;

    public DelayedAnimationEndListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The handler is bound to the main looper, so the step runs on the UI thread after the 500
        // ms delay, whichever thread called onAnimationEnd.
        new Handler(Looper.getMainLooper()).postDelayed(new JunkCleanAnimationDoneStep(this, 2), 500L);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.activity.animationStarted = true;
    }
}
