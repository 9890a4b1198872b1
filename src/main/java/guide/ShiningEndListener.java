/*
 * When its animation ends, sets the notification clean guide's text via updateGuideText with a
 * count of 2.
 */
package guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.notificationclean.ui.activity.NotificationCleanGuideActivity;

/** The guide's second list item vanishing: the second notification is counted. */
public final class ShiningEndListener extends AnimatorListenerAdapter {
    public final NotificationCleanGuideActivity activity;

    public ShiningEndListener(NotificationCleanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation still reaches onAnimationEnd, so the count moves to 2 either way.
        NotificationCleanGuideActivity.updateGuideText(activity, 2);
    }
}
