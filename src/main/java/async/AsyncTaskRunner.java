package async;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks on the shared thread pool rather than the serial executor.
 */
public final class AsyncTaskRunner {
    @SafeVarargs
    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
