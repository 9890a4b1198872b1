package com.ironsource;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import utils.BackgroundTask;

/**
 * The app's lambda filed under an SDK name. Kind 1: progress of the notification-access check that
 * NotificationCleanMainActivity runs after the settings screen returns.
 */
public final class NotificationAccessCheckProgressCallback implements BackgroundTask.ProgressCallback {
    public final Object target;
    public final int kind;

    public NotificationAccessCheckProgressCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onProgress(Object progress) {
        NotificationCleanMainActivity.LOG.info("check notification access, try " + progress);
    }
}
