package task;

import android.view.View;

import callbacks.ActivityCallbacks;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

/**
 * The notification cleaner's sweep is over: the sweep hides and the clean result shows.
 */
public final class CleanDoneTask implements Runnable {
    public final ActivityCallbacks callback;

    public CleanDoneTask(ActivityCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        NotificationCleanMainActivity activity = (NotificationCleanMainActivity) callback.target;
        activity.graffitiView.setVisibility(View.GONE);
        activity.showCleanSuccessAnimation();
    }
}
