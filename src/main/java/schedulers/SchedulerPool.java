package schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background threads for stream work. One thread, so values keep their order.
 */
public final class SchedulerPool {
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    private SchedulerPool() {
    }
}
