/*
 * Holds the state that HeartbeatTask and DailyReportTask share: the application context, the
 * process_stats preferences they read and write, and the in-memory heartbeat count.
 */
package processstats;

import android.annotation.SuppressLint;
import android.content.Context;

import prefs.PreferenceStore;
import logging.Logger;

/** Process start, heartbeat and alive-duration bookkeeping. */
public final class ProcessTracker {
    public static final Logger log = new Logger("ProcessTracker");
    public static final PreferenceStore config = new PreferenceStore("process_stats");
    @SuppressLint("StaticFieldLeak")
    public static volatile ProcessTracker instance;
    public final Context context;
    public boolean started;
    /**
     * Counts heartbeats in memory only, so it restarts at 0 with each new process.
     */
    public int heartbeatCount;

    public ProcessTracker(Context context) {
        // Keeping only the application context means the static instance cannot hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }
}
