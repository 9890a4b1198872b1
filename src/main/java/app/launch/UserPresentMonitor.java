/*
 * Reacts to the device being unlocked. When an ACTION_USER_PRESENT broadcast arrives, the inner
 * receiver cancels any active app-lock locking task. Then, unless remote config turns it off, it
 * enqueues a one-time NotificationReminderWorker through WorkManager. The monitor holds only the
 * application context, which the receiver uses in place of the context passed to onReceive.
 */
package app.launch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fancy.clean.MainApplication;
import fancy.lib.main.service.NotificationReminderWorker;

import app.remoteconfig.RemoteConfigManager;

import logging.Logger;

public final class UserPresentMonitor {
    public static final Logger logger;

    static {
        logger = new Logger("UserPresentMonitor");
    }

    /**
     * Marked volatile so a write from one thread is visible to readers on others.
     */
    public static volatile UserPresentMonitor instance;
    public final Context appContext;

    public UserPresentMonitor(MainApplication application) {
        appContext = application.getApplicationContext();
    }

    /**
     * Non-static inner class so it can reach the enclosing monitor's application context.
     */
    public final class UserPresentReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            logger.debug("==> onReceive, UserPresentReceiver");
            // Null intents and every other action are ignored.
            if (intent != null
                    && Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                Context context1 = app.launch.UserPresentMonitor.this.appContext;
                fancy.lib.applock.business.lockingscreen.LockingScreenManager lockManager
                        = fancy.lib.applock.business.lockingscreen.LockingScreenManager.getInstance(context1);
                ls.LockingTask lockTask = lockManager.lockingTask;
                // Only an existing, active task is cancelled; a missing or inactive one is left
                // alone.
                if (lockTask != null && lockTask.isActive()) {
                    lockManager.lockingTask.cancel();
                }

                Logger workerLogger = NotificationReminderWorker.logger;
                RemoteConfigManager remoteConfig = app.remoteconfig.RemoteConfigManager.getInstance();
                // The flag defaults to true, so the worker is enqueued unless remote config
                // explicitly disables it.
                boolean shouldStart = remoteConfig.getBoolean("notify",
                        "IsNotifyReminderWhenUserPresentEnabled", true);
                if (shouldStart) {
                    // If enqueueing throws, the error is logged and the method returns early, so
                    // the started message is logged only after a successful enqueue.
                    try {
                        androidx.work.OneTimeWorkRequest request
                                = new androidx.work.OneTimeWorkRequest.Builder(NotificationReminderWorker.class).build();
                        androidx.work.WorkManager.getInstance(context1).enqueue(request);
                    } catch (Exception e) {
                        NotificationReminderWorker.logger.error("Failed to enqueue NotificationReminderWorker", e);
                        return;
                    }

                    logger.debug("NotificationReminderWorker started");
                }
            }
        }
    }
}
