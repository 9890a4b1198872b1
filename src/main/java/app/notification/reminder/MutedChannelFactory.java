/*
 * Builds the second reminder channel, also at importance 4, whose sound and vibration the caller
 * turns off.
 */
package app.notification.reminder;

import android.app.NotificationChannel;

public final class MutedChannelFactory {
    public static NotificationChannel createMutedChannel(String str) {
        return new NotificationChannel("optimization_reminder_important_mute2", str, 4);
    }
}
