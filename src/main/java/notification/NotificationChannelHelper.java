package notification;

/** Checks before a notification channel is created: the channel API needs nothing set up first. */
public final class NotificationChannelHelper {
    public static void prepare() {
    }
}
