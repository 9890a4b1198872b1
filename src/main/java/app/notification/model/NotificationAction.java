/*
 * Plain data holder pairing a title and text with an enabled flag; the two-argument constructor
 * always starts it disabled.
 */
package app.notification.model;

public final class NotificationAction {

    public String text;
    public String title;
    public boolean enabled;

    public NotificationAction() {

    }

    public NotificationAction(String title, String text) {
        this.title = title;
        this.text = text;
        this.enabled = false;
    }
}
