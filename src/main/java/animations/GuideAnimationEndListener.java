/*
 * Reacts only to the end of the animation it is attached to. target is kept untyped and is cast
 * according to kind.
 */
package animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.notificationclean.ui.activity.NotificationCleanGuideActivity;

/** Kind 1: the notification-clean guide's whole animation has ended, so the star stops shining. */
public final class GuideAnimationEndListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

    public GuideAnimationEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Other kinds do nothing, and target is cast only inside this branch.
        if (kind == 1) {
            ((NotificationCleanGuideActivity) target).starView.stopShining();
        }
    }
}
