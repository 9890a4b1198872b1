/*
 * Goes through every key of the package_to_name preferences and treats each key as a package name.
 * It removes the entries whose package the PackageManager no longer knows and logs how many were
 * removed.
 */
package fancy.lib.junkclean.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.JobIntentService;

import logging.Logger;

/**
 * Drops the stored names of apps that are no longer installed.
 */
public class CleanPackageToNameDBJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("CleanPackageToNameDBJobIntentService");

    @Override
    protected void onHandleWork(Intent intent) {
        SharedPreferences names = getSharedPreferences("package_to_name", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = names.edit();
        int removed = 0;
        for (String packageName : names.getAll().keySet()) {
            try {
                // Only the exception matters: getApplicationInfo throws NameNotFoundException for
                // a package that is not installed.
                getPackageManager().getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                editor.remove(packageName);
                removed++;
            }
        }
        // Removals are queued on one editor and applied once after the loop. Example: with keys a,
        // b and c where only b is gone, one apply drops b and the log reports 1.
        editor.apply();
        logger.debug("Removed names of uninstalled apps: " + removed);
    }
}
