package notificationaccess;

import logging.Logger;

/**
 * The logger of the notification-access step (read by ads.internal.NotificationAccessClickListener).
 */
public final class LogHolder {
    public static final Logger LOG = Logger.forClass(LogHolder.class);
}
