package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Holds the application context and a main-thread handler for code without a context of its own. */
public class AppContextHolder {
    public static AppContext context;
    /** The same context as {@link #context}, under the names other callers read. */
    public static Context appContext;
    public static Context CONTEXT;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler handler = mainHandler;

    /** Set once at start-up with the application (or any context of it). */
    public static void setContext(Context ctx) {
        AppContext app = ctx instanceof AppContext ? (AppContext) ctx : new AppContext(ctx);
        context = app;
        appContext = app;
        CONTEXT = app;
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
