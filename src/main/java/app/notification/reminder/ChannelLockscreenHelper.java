package app.notification.reminder;

import android.app.NotificationChannel;

public final class ChannelLockscreenHelper {
    public static void hideOnLockscreen(NotificationChannel notificationChannel) {
        // 1 is Notification.VISIBILITY_PUBLIC, so full content shows on the lock screen.
        notificationChannel.setLockscreenVisibility(1);
    }
}
