/*
 * Holds one shared controller. Its update marks it updated and, when a callback is set, calls it
 * to log the current config's icon. The callback field starts null, so update only sets the flag
 * until a callback is assigned.
 */
package appnotification;

import android.content.Context;

import logging.Logger;
import notificationconfig.NotificationConfig;

/** Holds the look of the app's notifications; updated once remote config is ready. */
public final class NotificationController {
    public static final Logger logger = new Logger("NotificationController");
    private static final NotificationController instance = new NotificationController();
    public Context context;
    public NotificationConfig config;
    public UpdateCallback callback;
    /**
     * Set by the first update and never cleared here.
     */
    public boolean updated;

    public static NotificationController getInstance() {
        return instance;
    }

    public void update() {
        updated = true;
        if (callback != null) {
            callback.onUpdated();
        }
    }

    /** Told after each update. */
    public final class UpdateCallback {
        public void onUpdated() {
            logger.info("Notification config updated, icon: " + config.iconResId);
        }
    }
}
