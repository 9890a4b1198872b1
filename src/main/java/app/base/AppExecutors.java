/*
 * A single-thread executor, so tasks given to background run one at a time, in order.
 */
package app.base;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's background executor.
 */
public final class AppExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
