/*
 * Runs on the JobIntentService worker thread. For each locked package it asks the package manager
 * whether the package is installed, deletes the locked_app rows of any that are not, and counts
 * the rows deleted. Only when something was deleted does it send a config change of type 4, which
 * makes the lock monitor reload its locked set.
 */
package fancy.lib.applock.service;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.JobIntentService;

import app.database.ClipboardDbHelper;

import applock.AppLockManager;

import fancy.lib.applock.config.ConfigChangeController;

import lockedappinfo.AppPackageItem;

/** Drops the locked-app rows of packages that are no longer installed. */
public class CleanLockedAppDBJobIntentService extends JobIntentService {
    public static final logging.Logger logger = new logging.Logger("CleanLockedAppDBJobIntentService");

    @Override
    protected void onHandleWork(Intent intent) {
        AppLockManager manager = AppLockManager.getInstance(this);
        PackageManager packageManager = getPackageManager();
        int removed = 0;
        for (Object item : manager.getLockedAppPackages()) {
            String packageName = ((AppPackageItem) item).packageName;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // that exception is what triggers the delete.
                packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                // delete returns the number of rows removed, so several rows for one package all
                // count.
                removed += ((ClipboardDbHelper) manager.lockedAppStore.dbHelper).getWritableDatabase()
                        .delete("locked_app", "package_name = ?", new String[]{packageName});
            }
        }
        logger.info("Removed uninstalled locked apps: " + removed);
        // Nothing is sent when every locked package is still installed.
        if (removed > 0) {
            ConfigChangeController.notifyConfigChanged(4, manager.appContext);
        }
    }
}
