/*
 * Holds, as a process-wide singleton, the time the last daily report was sent. That time is read
 * from the "main" prefs when the instance is first made, if the app context is already set.
 */
package report;

import android.content.Context;

import logging.Logger;

/**
 * Sends at most one daily report; lastTime is when the last one went out.
 */
public final class DailyReportManager {
    public static final Logger logger = new Logger("DailyReportManager");
    private static volatile DailyReportManager instance;
    public volatile long lastTime;

    /**
     * Double-checked locking on the volatile field builds the instance at most once across
     * threads.
     */
    public static DailyReportManager getInstance() {
        if (instance == null) {
            synchronized (DailyReportManager.class) {
                if (instance == null) {
                    instance = new DailyReportManager();
                    // Without an app context, lastTime stays 0 until load is called by hand.
                    if (common.AppContextHolder.appContext != null) {
                        instance.load(common.AppContextHolder.appContext);
                    }
                }
            }
        }
        return instance;
    }

    public void load(Context context) {
        // A report that was never recorded reads as 0.
        lastTime = context.getSharedPreferences("main", Context.MODE_PRIVATE).getLong("last_daily_report_time", 0);
    }
}
