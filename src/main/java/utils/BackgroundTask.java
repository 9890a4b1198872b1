/*
 * Runs a Work on a newly started thread and posts start, progress and finish callbacks to a
 * handler on the main looper. The work receives the task itself so it can call publishProgress
 * from its own thread.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs one piece of work on its own thread; its start, progress and finish callbacks run on the
 * main thread.
 */
public final class BackgroundTask {
    public interface Work {
        Object doWork(BackgroundTask task);
    }

    public interface StartCallback {
        void onStart();
    }

    public interface ProgressCallback {
        void onProgress(Object progress);
    }

    public interface FinishCallback {
        void onFinish(Object result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    public final Work work;
    public final StartCallback onStart;
    public final ProgressCallback onProgress;
    public final FinishCallback onFinish;

    public BackgroundTask(Work work, StartCallback onStart, ProgressCallback onProgress, FinishCallback onFinish) {
        this.work = work;
        this.onStart = onStart;
        this.onProgress = onProgress;
        this.onFinish = onFinish;
    }

    public void start() {
        // onStart is posted, not called, so it runs on the main thread after start returns and
        // possibly after the work has begun. The method reference on a null onStart throws at
        // once.
        handler.post(onStart::onStart);
        new Thread(() -> {
            Object result = work.doWork(this);
            // If doWork throws, the thread ends and onFinish is never posted.
            handler.post(() -> onFinish.onFinish(result));
        }, "BackgroundTask").start();
    }

    public void publishProgress(Object progress) {
        // Each call posts its own message, so callbacks arrive in the order they were published.
        handler.post(() -> onProgress.onProgress(progress));
    }
}
