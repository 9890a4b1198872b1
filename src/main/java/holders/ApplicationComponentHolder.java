/*
 * Lazily creates one process-wide holder of the application context with double-checked locking.
 */
package holders;

import android.annotation.SuppressLint;
import android.content.Context;

/** Keeps the application context for components created after start-up. */
public final class ApplicationComponentHolder {
    @SuppressLint("StaticFieldLeak")
    private static volatile ApplicationComponentHolder instance;
    public final Context context;

    private ApplicationComponentHolder(Context context) {
        // Storing the application context rather than the passed one keeps an Activity from being
        // held by the static instance.
        this.context = context.getApplicationContext();
    }

    public static ApplicationComponentHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (ApplicationComponentHolder.class) {
                if (instance == null) {
                    // Only the first caller's context is used; later arguments are ignored.
                    instance = new ApplicationComponentHolder(context);
                }
            }
        }
        return instance;
    }
}
