/*
 * Sets a caller-supplied notification channel's lock-screen visibility to secret, so no part of
 * its notifications appears on a secure lock screen.
 */
package ads.internal;

import android.app.Notification;
import android.app.NotificationChannel;

public final class NotificationChannelHelper {

    /**
     * 隐藏锁屏通知
     */
    public static void hideOnLockscreen(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }
}
