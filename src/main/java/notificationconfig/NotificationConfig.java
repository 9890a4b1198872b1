package notificationconfig;

/** Look of the app's notifications: accent colour and small icon. */
public final class NotificationConfig {
    public int color;
    public int iconResId;
}
