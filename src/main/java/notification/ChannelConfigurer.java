package notification;

import android.app.NotificationChannel;

/** Sets a channel up before it is created; the antivirus channel keeps the platform's defaults. */
public final class ChannelConfigurer {
    public static void configure(NotificationChannel channel) {
    }
}
