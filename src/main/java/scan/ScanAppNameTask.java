/*
 * Records each installed app's label under its package name in the "package_to_name" prefs, off
 * the main thread. The number of apps scanned is then handed to the listener on the main thread.
 */
package scan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.util.List;

/**
 * Stores the label of each installed app under its package name ("package_to_name"), so features
 * can name an app after it is gone.
 */
public final class ScanAppNameTask extends AsyncTask<Void, Void, Integer> {
    public final Context context;
    /**
     * Must be set before the task finishes, or the count is dropped.
     */
    public Listener listener;

    public ScanAppNameTask(Context context) {
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        PackageManager pm = context.getPackageManager();
        // Flags 0 list the apps with no extra metadata.
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        // One editor and one apply write all labels in a single batch. Existing names are
        // overwritten, and entries for apps no longer installed are kept.
        SharedPreferences.Editor editor = context.getSharedPreferences("package_to_name", Context.MODE_PRIVATE).edit();
        for (ApplicationInfo app : apps) {
            editor.putString(app.packageName, String.valueOf(pm.getApplicationLabel(app)));
        }
        editor.apply();
        // Returns the number of apps listed, not the number of changed entries.
        return apps.size();
    }

    @Override
    protected void onPostExecute(Integer count) {
        if (listener != null) {
            listener.onScanned(count);
        }
    }

    public interface Listener {
        void onScanned(int count);
    }
}
