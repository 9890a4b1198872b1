/*
 * An empty class that declares no fields or methods.
 */
package notificationclean;

public class NotificationCleanHelper {
}
