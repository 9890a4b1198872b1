/*
 * Builds the push-message notification channel at default importance with the given visible name;
 * it does not register the channel.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The notification channel for push messages. */
public final class NotificationChannelFactory {
    public static final String PUSH_CHANNEL_ID = "push";

    public static NotificationChannel create(String name) {
        return new NotificationChannel(PUSH_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
