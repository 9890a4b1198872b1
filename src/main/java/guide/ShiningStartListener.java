package guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fancy.lib.notificationclean.ui.activity.NotificationCleanGuideActivity;

/** The guide's first list item vanishing: the star starts to shine, and one notification is counted. */
public final class ShiningStartListener extends AnimatorListenerAdapter {
    public final NotificationCleanGuideActivity activity;

    public ShiningStartListener(NotificationCleanGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.starView.startShining();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        NotificationCleanGuideActivity.updateGuideText(activity, 1);
    }
}
