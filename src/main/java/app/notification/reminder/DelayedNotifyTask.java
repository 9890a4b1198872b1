/*
 * Reposts a reminder notification later, as a Runnable that a Handler can run, on the muted
 * reminder channel. It captures the context, payload and id when it is built. When run, it skips
 * the post if the app is in the foreground and otherwise hands everything to
 * ReminderNotificationBuilder.postNotification.
 */
package app.notification.reminder;

import android.content.Context;

import app.notification.model.NotificationPayload;

import utils.ScreenUtils;

public final class DelayedNotifyTask implements Runnable {
    public final Context context;
    public final NotificationPayload payload;
    public final int notificationId;

    public DelayedNotifyTask(int notificationId, Context context, NotificationPayload notificationPayload) {
        this.context = context;
        this.payload = notificationPayload;
        this.notificationId = notificationId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationPayload notificationPayload = this.payload;
        int id = this.notificationId;
        // Reposts go to the muted channel, whose sound and vibration are off, so a repeat stays
        // silent.
        String channelId = "optimization_reminder_important_mute2";
        if (ScreenUtils.isAppInForeground(false)) {
            ReminderNotificationBuilder.log.debug("app in foreground, no need to notify");
        } else {
            ReminderNotificationBuilder.postNotification(context.getApplicationContext(), notificationPayload, id, channelId);
        }
    }
}
