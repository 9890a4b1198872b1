package notificationclean;

import logging.Logger;

/**
 * The notification cleaner's shared log.
 */
public final class NotificationCleanConstants {
    public static final Logger LOG = new Logger("NotificationCleanConstants");
}
