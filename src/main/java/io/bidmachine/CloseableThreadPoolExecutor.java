/*
 * Extends ThreadPoolExecutor so it can be used in try-with-resources: close() shuts the pool down
 * and blocks until all tasks finish. The static volatile field a is a slot of this type.
 */
package io.bidmachine;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CloseableThreadPoolExecutor extends ThreadPoolExecutor implements AutoCloseable {
    public static volatile CloseableThreadPoolExecutor a;

    public CloseableThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }

    @Override
    public final void close() {
        // Shutdown is skipped if this object is the common ForkJoinPool.
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until the pool terminates. The first interrupt escalates
                // to shutdownNow so running tasks are interrupted, and the loop keeps waiting
                // after it.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt flag that awaitTermination cleared, so the caller still
                // sees the interrupt.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
