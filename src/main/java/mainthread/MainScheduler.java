/*
 * Keeps one Handler on the main looper and an Executor that posts each task to it, so tasks run
 * later on the UI thread, after the current work.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main (UI) thread.
 */
public final class MainScheduler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final Executor MAIN = HANDLER::post;

    private MainScheduler() {
    }

    public static Executor get() {
        return MAIN;
    }
}
