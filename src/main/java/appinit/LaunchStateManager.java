/*
 * Lazily created singleton that holds the application context and writes the launch_state_enabled
 * flag into the "main" preferences.
 */
package appinit;

import android.annotation.SuppressLint;
import android.content.Context;

/** Whether the launch flow still has to run its first-launch steps; kept in the "main" preferences. */
public final class LaunchStateManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile LaunchStateManager instance;
    public final Context context;

    private LaunchStateManager(Context context) {
        // Holding the application context rather than the caller's keeps the static field from
        // holding an activity.
        this.context = context.getApplicationContext();
    }

    public static LaunchStateManager getInstance(Context context) {
        // Double-checked locking on the volatile field builds one instance even when threads race.
        if (instance == null) {
            synchronized (LaunchStateManager.class) {
                if (instance == null) {
                    instance = new LaunchStateManager(context);
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("launch_state_enabled", enabled).apply();
    }
}
