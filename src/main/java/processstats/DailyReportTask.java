/*
 * Sends one analytics event carrying two counters read from the process_stats preferences.
 */
package processstats;

import java.util.HashMap;
import java.util.TimerTask;

import analytics.AnalyticsTracker;

/** Once a day: reports the process start count and the last process's alive duration. */
public final class DailyReportTask extends TimerTask {
    public final ProcessTracker tracker;

    public DailyReportTask(ProcessTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        HashMap<String, Object> params = new HashMap<>();
        // The values are read each time the task runs, not when it is built. A counter that was
        // never written is reported as 0.
        params.put("process_start_count", ProcessTracker.config.getLong(tracker.context, "process_start_count", 0L));
        params.put("last_process_alive_duration",
                ProcessTracker.config.getLong(tracker.context, "last_process_alive_duration", 0L));
        // The Long values are boxed into the map as event parameters.
        AnalyticsTracker.getInstance().sendEvent("th_process_daily_report", params);
    }
}
