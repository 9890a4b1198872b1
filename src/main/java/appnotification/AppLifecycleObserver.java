/*
 * Keeps one shared flag, set true on ON_START and false on ON_STOP. It is read through the single
 * instance, which must be added as an observer for the flag to change.
 */
package appnotification;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Whether the app is in the foreground, from the process lifecycle. */
public final class AppLifecycleObserver implements LifecycleEventObserver {
    private static final AppLifecycleObserver instance = new AppLifecycleObserver();
    public Context context;
    /**
     * Volatile so that threads other than the main thread see the latest value. It stays false
     * until the first ON_START.
     */
    public volatile boolean foreground;

    public static AppLifecycleObserver getInstance() {
        return instance;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event leaves the flag as it is.
        if (event == Lifecycle.Event.ON_START) {
            foreground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            foreground = false;
        }
    }
}
