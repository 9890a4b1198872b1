/*
 * When the animation it listens to ends, updates the notification clean guide's text through the
 * activity's static updateGuideText with a count of 3.
 */
package guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.notificationclean.ui.activity.NotificationCleanGuideActivity;

/** The guide's last list item vanishing: all three notifications are counted. */
public final class GuideFinishListener extends AnimatorListenerAdapter {
    public final NotificationCleanGuideActivity activity;

    public GuideFinishListener(NotificationCleanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs when the animation is cancelled, so the text reaches 3 then as well.
        NotificationCleanGuideActivity.updateGuideText(activity, 3);
    }
}
