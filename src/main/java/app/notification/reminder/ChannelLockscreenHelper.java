/*
 * Marks a notification channel so that its notifications show in full on the lock screen.
 */
package app.notification.reminder;

import android.app.Notification;
import android.app.NotificationChannel;

public final class ChannelLockscreenHelper {
    public static void showOnLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
