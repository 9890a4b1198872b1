package reminders;

/**
 * One kind of optimisation reminder the app can post.
 */
public interface Reminder {
    boolean isAvailable();

    String getName();

    /** Posts the reminder; false when notifications are not allowed. */
    boolean send();

    int getNotificationId();
}
