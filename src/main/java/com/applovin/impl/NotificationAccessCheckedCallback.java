package com.applovin.impl;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import listeners.TaskRunnable;

import utils.BackgroundTask;

/**
 * The app's lambda filed in an SDK package. Kind 1: the notification-access check is done; with
 * access granted, notification cleaning is enabled and the junk notifications load.
 */
public final class NotificationAccessCheckedCallback implements BackgroundTask.FinishCallback {
    public final Object target;
    public final int kind;

    public NotificationAccessCheckedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinish(Object result) {
        NotificationCleanMainActivity activity = (NotificationCleanMainActivity) target;
        activity.dismissDialogFragmentSafely("dialog_tag_nc");
        if (Boolean.TRUE.equals(result)) {
            new TaskRunnable(activity, 4).run();
            activity.presenterDelegate.getPresenter().loadJunkNotifications();
        }
    }
}
