package events;

/** Posted on the event bus when the notification cleaner is switched on or off. */
public final class NotificationCleanStateChangedEvent {
}
