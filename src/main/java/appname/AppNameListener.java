package appname;

import android.content.Context;

import scan.ScanAppNameTask;

/**
 * Stamps when the app names were last scanned, so the main screen scans at most once a day.
 */
public final class AppNameListener implements ScanAppNameTask.Listener {
    public final Context context;

    public AppNameListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScanned(int count) {
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                .putLong("last_scan_app_name_time", System.currentTimeMillis()).apply();
    }
}
