package callbacks;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handed to several parties; the action runs once the last of them has run it.
 */
public final class CountDownRunnable implements Runnable {
    public final AtomicInteger remaining;
    public final Runnable action;

    public CountDownRunnable(int count, Runnable action) {
        this.remaining = new AtomicInteger(count);
        this.action = action;
    }

    @Override
    public void run() {
        if (remaining.decrementAndGet() == 0) {
            action.run();
        }
    }
}
