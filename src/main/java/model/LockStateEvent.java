package model;

/**
 * Posted on the event bus when the app lock is switched on or off.
 */
public final class LockStateEvent {
    public boolean enabled;
}
