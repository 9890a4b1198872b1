/*
 * A WorkManager task that, when run, logs a debug line and asks the ReminderManager for the
 * application context to send a remind notification with argument false. It then returns success,
 * so WorkManager does not reschedule it for a retry.
 */
package fancy.lib.main.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.notification.reminder.ReminderManager;

import logging.Logger;

/** Queued on each unlock (UserPresentMonitor): sends one reminder notification, keeping the usual gap. */
public final class NotificationReminderWorker extends Worker {
    public static final Logger logger = new Logger("NotificationReminderWorker");

    public NotificationReminderWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        logger.debug("==> doWork");
        ReminderManager.getInstance(getApplicationContext()).sendRemindNotification(false);
        return Result.success();
    }
}
