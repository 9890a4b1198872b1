package ls;

/** A pending lock-screen step of the app lock; cancelled when the user unlocks the device. */
public final class LockingTask {
    private volatile boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void cancel() {
        active = false;
    }
}
