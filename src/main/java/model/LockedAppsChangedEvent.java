package model;

/**
 * Posted on the event bus when apps are added to or removed from the lock list.
 */
public final class LockedAppsChangedEvent {
}
