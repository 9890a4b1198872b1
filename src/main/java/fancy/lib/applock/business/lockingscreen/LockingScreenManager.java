/*
 * A single shared instance is created lazily with double-checked locking and keeps the application
 * context rather than the caller's, so it never pins an activity. The volatile lockingTask field
 * lets every thread see the latest task set.
 */
package fancy.lib.applock.business.lockingscreen;

import android.content.Context;

/** Holds the app lock's current locking task (null when none runs). */
public final class LockingScreenManager {
    /**
     * volatile is needed for double-checked locking so no thread sees a partly built instance.
     */
    private static volatile LockingScreenManager instance;
    public final Context appContext;
    public volatile ls.LockingTask lockingTask;

    private LockingScreenManager(Context context) {
        appContext = context.getApplicationContext();
    }

    public static LockingScreenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LockingScreenManager.class) {
                if (instance == null) {
                    instance = new LockingScreenManager(context);
                }
            }
        }
        return instance;
    }
}
