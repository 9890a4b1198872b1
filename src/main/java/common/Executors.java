package common;

import java.util.concurrent.Executor;

/**
 * The app's shared background thread pool.
 */
public final class Executors {
    public static final Executor BACKGROUND = java.util.concurrent.Executors.newCachedThreadPool();
    public static final Executor executor = BACKGROUND;

    private Executors() {
    }
}
