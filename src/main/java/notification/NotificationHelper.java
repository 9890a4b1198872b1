/*
 * Keeps one lazily made helper that holds the application context for building notices, and logs
 * the type of each sent notice through a shared logger.
 */
package notification;

import android.annotation.SuppressLint;
import android.content.Context;

import logging.Logger;

/** Posts the app's own notices (such as the virus-pattern update reminder) and logs each one sent. */
public final class NotificationHelper {
    public static final Logger logger = new Logger("NotificationHelper");
    @SuppressLint("StaticFieldLeak")
    private static volatile NotificationHelper instance;
    public final Context appContext;

    private NotificationHelper(Context context) {
        // The application context is kept instead of the caller's, so the static instance does not
        // hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    public static NotificationHelper get(Context context) {
        // Double-checked locking on the volatile field; the contexts passed on later calls are
        // ignored.
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * This method is static, so logging needs no instance; type 3, for example, logs "Notification
     * sent, type: 3".
     */
    public static void onNotificationSent(int type) {
        logger.debug("Notification sent, type: " + type);
    }
}
