/*
 * An empty public class that declares no fields or methods.
 */
package cleannotification;

public class CleanNotificationPresenter {
}
