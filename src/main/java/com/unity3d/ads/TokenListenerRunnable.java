package com.unity3d.ads;

import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import callbacks.ActivityCallbacks;

import task.CleanDoneTask;

/**
 * Kind 0 needs an IUnityAdsTokenListener target and any other kind needs the cleaner's ActivityCallbacks. A target
 * that does not match its kind fails the cast only when run() executes.
 */
public final class TokenListenerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TokenListenerRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UnityAds.b((IUnityAdsTokenListener) this.target);
                return;
            default:
                ActivityCallbacks callback = (ActivityCallbacks) this.target;
                NotificationCleanMainActivity notificationCleanMainActivity = (NotificationCleanMainActivity) callback.target;
                // isCleaning is cleared before the finishing check, so it is reset even when the
                // activity is closing and no done task gets scheduled.
                notificationCleanMainActivity.isCleaning = false;
                if (!notificationCleanMainActivity.isFinishing()) {
                    notificationCleanMainActivity.runTask(new CleanDoneTask(callback));
                    return;
                }
                return;
        }
    }
}
