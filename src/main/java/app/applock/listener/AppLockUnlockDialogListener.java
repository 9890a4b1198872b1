/*
 * Acts on the option picked in an app item's options dialog on the app lock main screen. Option 0
 * deletes the package's row from the locked_app table. Only if a row was removed does it notify
 * the config change controller and post a LockedAppsChangedEvent on the default EventBus. Option 1
 * launches the app through its launcher activity and asks AppLockMonitorService to skip locking
 * that package. Both options need the fragment to still be attached to an activity.
 */
package app.applock.listener;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;

import lockedappinfo.AppPackageItem;
import model.LockedAppsChangedEvent;
import org.greenrobot.eventbus.EventBus;

import applock.AppLockManager;

import app.database.ClipboardDbHelper;
import app.crypto.rsapss.StartCallback;

import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.applock.ui.activity.AppLockMainActivity;

import java.util.List;

import core.CrashReporter;
import logging.Logger;

import service.DeviceInfoHelper;

public final class AppLockUnlockDialogListener implements DialogInterface.OnClickListener {
    public final AppLockMainActivity.AppItemOptionsDialogFragment fragment;
    /**
     * Package whose locked_app row option 0 deletes.
     */
    public final String packageName;
    /**
     * App that option 1 opens. Its own packageName drives the launcher query and the skip request,
     * not the packageName field.
     */
    public final AppPackageItem app;

    public AppLockUnlockDialogListener(AppLockMainActivity.AppItemOptionsDialogFragment fragment, String packageName, AppPackageItem app) {
        this.fragment = fragment;
        this.packageName = packageName;
        this.app = app;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Set to 1 only when the delete affects at least one row. It gates both notifications, so
        // a package already absent from the table triggers nothing.
        int removed = 0;
        Fragment fragment = this.fragment;
        // Any which value other than 0 or 1 does nothing.
        if (which != 0) {
            if (which == 1) {
                AppLockMainActivity activity = (AppLockMainActivity) fragment.getActivity();
                if (activity != null) {
                    Logger logger = AppLockMainActivity.LOG3;
                    String appPackageName = app.packageName;
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setPackage(appPackageName);
                    // Finds activities matching ACTION_MAIN plus CATEGORY_LAUNCHER, limited to
                    // this package. The first match becomes the component to start.
                    List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
                    // With no launcher activity the launch is skipped, but the skip request is
                    // still sent to the service.
                    if (list.size() > 0) {
                        ActivityInfo activityInfo = list.get(0).activityInfo;
                        ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName,
                                activityInfo.name);
                        Intent launchIntent = new Intent(Intent.ACTION_MAIN);
                        launchIntent.setAction(Intent.ACTION_MAIN);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        launchIntent.addCategory(Intent.CATEGORY_INFO);
                        launchIntent.setComponent(name);
                        try {
                            activity.startActivity(launchIntent);
                        } catch (Exception e) {
                            AppLockMainActivity.LOG3.error(null, e);
                            CrashReporter.getInstance().report(e);
                            activity.skipLockOnNextStop = true;
                            return;
                        }
                    }
                    // Tell the monitor service not to lock the app that is being opened
                    Intent serviceIntent = new Intent(activity, AppLockMonitorService.class);
                    serviceIntent.setAction("skip_package");
                    serviceIntent.putExtra("skip_package_name", appPackageName);
                    DeviceInfoHelper.getInstance(activity).startService(serviceIntent, false, false, new StartCallback());
                    // skipLockOnNextStop is set as the last step of both the normal launch path
                    // and the failed-start path.
                    activity.skipLockOnNextStop = true;
                    return;
                }
            }
        } else {
            AppLockMainActivity activity = (AppLockMainActivity) fragment.getActivity();
            if (activity != null) {
                AppLockManager manager = AppLockManager.getInstance(activity);
                // Deletes by exact package_name match using a bound argument. The returned row
                // count, not the package, decides whether anything is announced.
                if (((ClipboardDbHelper) manager.lockedAppStore.dbHelper).getWritableDatabase().delete("locked_app", "package_name = ?", new String[]{packageName})
                        > 0) {
                    removed = 1;
                }
                if (removed != 0) {
                    // Passes code 4 to notifyConfigChanged together with the manager's application
                    // context.
                    ConfigChangeController.notifyConfigChanged(4, manager.appContext);
                }
                if (removed != 0) {
                    EventBus.getDefault().post(new LockedAppsChangedEvent());
                }
            }
        }
    }
}
