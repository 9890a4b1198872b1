/*
 * Builds the reminder channel with id optimization_reminder_important, high importance (4) and the
 * given name.
 */
package app.notification.reminder;

import android.app.NotificationChannel;

public final class ImportantChannelFactory {
    public static NotificationChannel createImportantChannel(String str) {
        return new NotificationChannel("optimization_reminder_important", str, 4);
    }
}
