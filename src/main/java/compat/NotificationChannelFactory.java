package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "antivirus" notification channel (high importance, so its notices can show heads-up). */
public final class NotificationChannelFactory {
    public static NotificationChannel create(String name) {
        return new NotificationChannel("antivirus", name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** Nothing more is set on the channel: it keeps the platform's defaults. */
    public static void initialize(NotificationChannel channel) {
    }
}
