/*
 * Keeps one process-wide VirusPatternUpdateNotifier, created lazily on the first getInstance call.
 * The instance holds that call's application context and a shared logger. In the shown code it
 * declares nothing beyond these fields and the accessor.
 */
package virusupdate;

import android.annotation.SuppressLint;
import android.content.Context;

import logging.Logger;

/** Owns the daily virus-pattern-update reminder alarm (set up by the start-up). */
public final class VirusPatternUpdateNotifier {
    public static final Logger logger = new Logger("VirusPatternUpdateNotifier");
    @SuppressLint("StaticFieldLeak")
    private static volatile VirusPatternUpdateNotifier instance;
    public final Context context;

    private VirusPatternUpdateNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Uses double-checked locking on the class with a volatile field. Contexts passed on later
     * calls are ignored.
     */
    public static VirusPatternUpdateNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (VirusPatternUpdateNotifier.class) {
                if (instance == null) {
                    instance = new VirusPatternUpdateNotifier(context);
                }
            }
        }
        return instance;
    }
}
