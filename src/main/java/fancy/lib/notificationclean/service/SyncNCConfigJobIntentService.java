/*
 * Runs as queued background work that compares two lists of packages: those with a launcher
 * activity, taken from PackageManager, and those that already have a row in
 * notification_clean_config, read straight from the database helper. New launcher packages get a
 * config through NotificationCleanManager.addConfig, and packages whose rows are left over are
 * removed through removeConfig. Every write goes through the manager; only the read uses the
 * database directly.
 */
package fancy.lib.notificationclean.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.app.JobIntentService;

import collection.CollectionUtils2;

import db.NotificationCleanDbHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.Logger;

import notificationclean.NotificationCleanConstants;
import notificationclean.NotificationCleanManager;

/**
 * Brings notification_clean_config in line with the apps that have a launcher activity. It adds a
 * config for launcher packages with no row and removes the configs of packages no longer installed.
 */
public class SyncNCConfigJobIntentService extends JobIntentService {
    public static final Logger logger = new Logger("SyncNCConfigJobIntentService");

    @Override
    public final void onHandleWork(Intent intent) {
        Context context = getApplicationContext();
        NotificationCleanManager ncMgr = NotificationCleanManager.getInstance(context);
        PackageManager packageManager = getPackageManager();
        Intent i = new Intent();
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setAction(Intent.ACTION_MAIN);
        // Returns one ResolveInfo per launcher activity, so one package can appear in this list
        // more than once.
        List<ResolveInfo> allInstalledAppList = packageManager.queryIntentActivities(i, 0);

        Logger ncLog = NotificationCleanConstants.LOG;
        // 列出当前数据库中的所有 Apps
        Set<String> availableApps = new HashSet<>();
        SQLiteOpenHelper dbHelper = NotificationCleanDbHelper.getInstance(context);
        context.getApplicationContext();

        Cursor cursor = dbHelper.getReadableDatabase()
                .query("notification_clean_config", null, null, null, null, null, "package_name" + " ASC", null);
        final int columnIndex = cursor.getColumnIndex("package_name");
        int columnIndex2 = cursor.getColumnIndex("intercept_type");
        // Whether reading succeeds or fails, the cursor is closed. On failure, an error thrown
        // while closing is attached to the original error as suppressed, and the original error is
        // rethrown.
        try {
            if (cursor.moveToFirst()) {
                do {
                    availableApps.add(cursor.getString(columnIndex));
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
            try {
                cursor.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        cursor.close();

        // Collects every launcher package, whether it already had a row or just got one, so the
        // removal step below keeps both kinds.
        Set<String> installedApps = new HashSet<>();
        // 排除已经记录过的 Apps，补充新的 Apps
        for (ResolveInfo resolveInfo : allInstalledAppList) {
            String packageName = resolveInfo.activityInfo.packageName;
            if (availableApps.contains(packageName)) {
                // 记录已经存在，则不需要设置默认配置
                installedApps.add(packageName);
            } else {
                ncMgr.addConfig(packageName);
                installedApps.add(packageName);
            }
        }

        // 删除那些未安装的应用
        availableApps.removeAll(installedApps);
        if (!CollectionUtils2.isEmpty(availableApps)) {
            logger.info("remove uninstalled package configs");
            for (String pkg : availableApps) {
                ncMgr.removeConfig(pkg);
            }
        }
    }

}
