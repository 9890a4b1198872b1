package app.applock.listener;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import appmodel.AppPackageItem;
import appmodel.LockedAppsChangedEvent;

import applock.AppLockManager;

import database.AppLockDbHelper;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.applock.ui.activity.AppLockMainActivity;

import java.util.List;

import core.CrashReporter;
import logging.Logger;

import service.ServiceStarter;

public final class AppLockUnlockDialogListener implements DialogInterface.OnClickListener {
    public final AppLockMainActivity.AppItemOptionsDialogFragment fragment;
    public final String packageName;
    public final AppPackageItem app;

    public AppLockUnlockDialogListener(AppLockMainActivity.AppItemOptionsDialogFragment fragment, String packageName, AppPackageItem app) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int removed = 0;
        Fragment fragment = this.fragment;
        if (which != 0) {
            if (which == 1) {
                AppLockMainActivity activity = (AppLockMainActivity) fragment.getActivity();
                if (activity != null) {
                    Logger logger = AppLockMainActivity.logger;
                    String appPackageName = app.packageName;
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.setPackage(appPackageName);
                    List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                    if (list.size() > 0) {
                        ActivityInfo activityInfo = list.get(0).activityInfo;
                        ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,
                                activityInfo.name);
                        Intent launchIntent = new Intent("android.intent.action.MAIN");
                        launchIntent.setAction("android.intent.action.MAIN");
                        launchIntent.addFlags(268435456);
                        launchIntent.addCategory("android.intent.category.INFO");
                        launchIntent.setComponent(name);
                        try {
                            activity.startActivity(launchIntent);
                        } catch (Exception e) {
                            AppLockMainActivity.logger.error(null, e);
                            CrashReporter.getInstance().report(e);
                            activity.skipLockOnce = true;
                            return;
                        }
                    }
                    // Tell the monitor service not to lock the app that is being opened
                    Intent serviceIntent = new Intent(activity, AppLockMonitorService.class);
                    serviceIntent.setAction("skip_package");
                    serviceIntent.putExtra("skip_package_name", appPackageName);
                    ServiceStarter.getInstance(activity).start(serviceIntent, false, false, new com.explorestack.protobuf.t_2());
                    activity.skipLockOnce = true;
                    return;
                }
            }
        } else {
            AppLockMainActivity activity = (AppLockMainActivity) fragment.getActivity();
            if (activity != null) {
                AppLockManager manager = AppLockManager.getInstance(activity);
                if (((AppLockDbHelper) manager.lockedAppDao.dbHelper).getWritableDatabase().delete("locked_app", "package_name = ?", new String[]{packageName})
                        > 0) {
                    removed = 1;
                }
                if (removed != 0) {
                    ConfigChangeController.notifyConfigChanged(4, manager.context);
                }
                if (removed != 0) {
                    nc0.b_2.b().f(new LockedAppsChangedEvent());
                }
            }
        }
    }
}
