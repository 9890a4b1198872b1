/*
 * Two process-wide executors: a pool of at most four threads for parallel work, and a single
 * thread that runs its tasks one by one in submission order.
 */
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The app's shared background executors. */
public final class Executors {
    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(4, 4, 30L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());
    public static final ExecutorService singleThread = java.util.concurrent.Executors.newSingleThreadExecutor();

    static {
        // Idle threads in the pool end after 30 seconds.
        threadPool.allowCoreThreadTimeOut(true);
    }
}
