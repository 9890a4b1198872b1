package fancy.lib.notificationclean.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import notificationclean.NotificationCleanManager;

/**
 * The notification-listener service the cleaner is granted access for: a notification from an app
 * set to be cleaned is stored and dropped from the shade.
 */
public class NotificationCleanListenerService extends NotificationListenerService {
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (NotificationCleanManager.getInstance(this).interceptNotification(sbn)) {
            cancelNotification(sbn.getKey());
        }
    }
}
