/*
 * Computes today's usage on one background thread and posts the result to the view on the main
 * thread. loadTodayUsage queries daily usage buckets from local midnight to now and merges buckets
 * of the same package. It then drops this app and apps with no foreground time, labels each
 * remaining app with its name, or its package name when the app can't be found, and sorts by
 * foreground time, largest first. onViewDetached shuts the thread down.
 */
package fancy.lib.appdiary.ui.presenter;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import app.dialog.TargetView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import presenter.BasePresenter;

import usagestats.AppUsageItem;
import usagestats.AppUsageSummary;

/** Loads today's app usage (UsageStatsManager, since midnight) off the main thread for the app diary. */
public class AppDiaryPresenter extends BasePresenter<TargetView> {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onViewDetached() {
        // shutdownNow interrupts a load that is running; a result posted earlier still checks the
        // view before use.
        executor.shutdownNow();
    }

    public void loadUsage() {
        // The view is checked here and again after the load, since it may detach while the thread
        // runs.
        TargetView view = (TargetView) this.view;
        if (view == null) {
            return;
        }
        // The application context is used so the background task holds no reference to the
        // activity.
        Context context = view.getContext().getApplicationContext();
        executor.execute(() -> {
            AppUsageSummary summary = loadTodayUsage(context);
            mainHandler.post(() -> {
                if (this.view != null) {
                    ((TargetView) this.view).showSummary(summary);
                }
            });
        });
    }

    public static AppUsageSummary loadTodayUsage(Context context) {
        // At 14:35:12.400 this calendar becomes 00:00:00.000 of the same day in the default time
        // zone.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        List<AppUsageItem> items = new ArrayList<>();
        long total = 0;
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (manager != null) {
            PackageManager packageManager = context.getPackageManager();
            // Daily buckets; an app in two of them is merged into one.
            HashMap<String, UsageStats> byPackage = new HashMap<>();
            List<UsageStats> daily = manager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, midnight.getTimeInMillis(), System.currentTimeMillis());
            for (UsageStats stats : daily == null ? new ArrayList<UsageStats>() : daily) {
                UsageStats known = byPackage.get(stats.getPackageName());
                if (known == null) {
                    // A copy is stored so that add() on later buckets never changes an object the
                    // manager returned.
                    byPackage.put(stats.getPackageName(), new UsageStats(stats));
                } else {
                    known.add(stats);
                }
            }
            for (UsageStats stats : byPackage.values()) {
                // Apps with no foreground time and this app itself are left out of both the list
                // and the total.
                if (stats.getTotalTimeInForeground() <= 0 || context.getPackageName().equals(stats.getPackageName())) {
                    continue;
                }
                String name;
                try {
                    name = String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(stats.getPackageName(), 0)));
                } catch (PackageManager.NameNotFoundException e) {
                    name = stats.getPackageName();
                }
                items.add(new AppUsageItem(stats.getPackageName(), name, stats.getLastTimeUsed(), stats.getTotalTimeInForeground()));
                // The total sums only the listed apps, so it matches the sum of the rows shown.
                total += stats.getTotalTimeInForeground();
            }
        }
        // Descending order; Long.compare avoids the overflow a subtraction of longs could hit.
        items.sort((a, b) -> Long.compare(b.totalUsedTime, a.totalUsedTime));
        // With no usage service the summary is empty with a total of 0.
        return new AppUsageSummary(total, items);
    }
}
