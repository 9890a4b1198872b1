/*
 * Marks the cleaning activity's animation as finished when an animator ends. It shows the result
 * only if the activity's cleaning flag is already set, so the result waits for whichever of the
 * two events comes last.
 */
package mireria;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.junkclean.ui.activity.CleanJunkActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final CleanJunkActivity activity;

    public AnimationEndListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CleanJunkActivity activity = this.activity;
        // The flag is set even when the result is not shown yet, so the cleaning side can later
        // see that the animation has finished.
        activity.animationDone = true;
        // The result is shown only once the cleaning has finished as well
        if (activity.cleanDone) {
            activity.showResult();
        }
    }
}
