/*
 * Lazily creates one process-wide instance that holds the application context, using
 * double-checked locking on a volatile field. Its Controller inner class uses that context to tell
 * AppLockManager to start its monitor service.
 */
package shield;

import android.annotation.SuppressLint;
import android.content.Context;

import applock.AppLockManager;

/** Starts the app lock's monitor on app start when the lock is switched on. */
public final class ClipboardHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile ClipboardHelper instance;
    public final Context context;
    public final Controller controller = new Controller();

    private ClipboardHelper(Context context) {
        // Only the application context is kept, so a caller's Activity is not held by the static
        // instance.
        this.context = context.getApplicationContext();
    }

    public static ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper(context);
                }
            }
        }
        return instance;
    }

    public final class Controller {
        public void start() {
            AppLockManager.getInstance(context).startMonitorService();
        }
    }
}
