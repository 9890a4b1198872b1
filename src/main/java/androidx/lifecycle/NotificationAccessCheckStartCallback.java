package androidx.lifecycle;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import utils.BackgroundTask;

/**
 * The app's lambda filed under a library name. Kind 3: the notification cleaner's access check
 * (after the settings page, request 101) has started.
 */
public final class NotificationAccessCheckStartCallback implements BackgroundTask.StartCallback {
    public final Object target;
    public final int kind;

    public NotificationAccessCheckStartCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        if (kind == 3) {
            NotificationCleanMainActivity.LOG.info("==> check notification access");
        }
    }
}
