/*
 * Sends one daily_report analytics event for a given moment. It then records that moment both on
 * the manager's lastTime and in the main preferences as last_daily_report_time. Everything runs on
 * the thread that runs the task.
 */
package work;

import android.content.Context;

import analytics.AnalyticsTracker;

import app.launch.ProVersionChecker;

import java.util.HashMap;

import report.DailyReportManager;

/**
 * Sends the daily report event (install age in days and licence state) and stamps the time.
 */
public final class DailyReportRunnable implements Runnable {
    public final DailyReportManager manager;
    public final Context context;
    public final long time;

    public DailyReportRunnable(DailyReportManager manager, Context context, long time) {
        this.manager = manager;
        this.context = context;
        this.time = time;
    }

    @Override
    public void run() {
        // With no stored install_time, the default is the report time itself, so install_days
        // comes out as 0.
        long installTime = context.getSharedPreferences("main", Context.MODE_PRIVATE).getLong("install_time", time);
        HashMap<String, Object> params = new HashMap<>();
        // Whole days come from integer division. Example: 250560000 ms is 2.9 days and gives "2".
        // All values are sent as strings.
        params.put("install_days", String.valueOf((time - installTime) / 86400000L));
        params.put("is_pro", String.valueOf(ProVersionChecker.isPro(context)));
        AnalyticsTracker.getInstance().sendEvent("daily_report", params);
        // Both records are updated only after sendEvent returns. The preference write uses apply,
        // so it is saved asynchronously.
        manager.lastTime = time;
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putLong("last_daily_report_time", time).apply();
        DailyReportManager.logger.debug("Daily report sent");
    }
}
