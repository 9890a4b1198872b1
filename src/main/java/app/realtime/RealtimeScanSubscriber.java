package app.realtime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import applock.AppLockManager;

import fancy.lib.applock.ui.activity.RecommendToLockDialogActivity;

import lockedappinfo.AppPackageItem;

import locktype.LockTypeProvider;

import logging.Logger;

import modules.PackageChangeReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import virusscan.VirusScanHelper;

/**
 * Acts on a newly installed app: while the realtime scan is on, the antivirus engine checks it and
 * the realtime-virus screen opens when it is flagged; a clean app that the app lock can lock is
 * offered for locking while the lock is on.
 */
public final class RealtimeScanSubscriber {
    public static final Logger LOG = new Logger("RealtimeScanSubscriber");
    @SuppressLint("StaticFieldLeak")
    private static final RealtimeScanSubscriber INSTANCE = new RealtimeScanSubscriber();
    private Context context;

    /** Registers the one subscriber on the default bus, for the given application. */
    public static void register(Context context) {
        INSTANCE.context = context.getApplicationContext();
        if (!EventBus.getDefault().isRegistered(INSTANCE)) {
            EventBus.getDefault().register(INSTANCE);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onPackageChanged(PackageChangeReceiver.PackageChangedEvent event) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(event.action)) {
            return;
        }
        String packageName = event.packageName;
        if (new RealtimeSwitchController(context, null).isEnabled() && VirusScanHelper.scanApps(context, packageName)) {
            return;
        }
        AppLockManager appLockManager = AppLockManager.getInstance(context);
        AppPackageItem app = new AppPackageItem(packageName);
        if (LockTypeProvider.isEnabled(context) && appLockManager.getLauncherApps().contains(app)
                && !appLockManager.getLockedAppPackages().contains(app)) {
            app.loadLabel(context);
            LOG.info("Recommend to lock " + packageName);
            context.startActivity(new Intent(context, RecommendToLockDialogActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("app_name", app.label)
                    .putExtra("package_name", packageName));
        }
    }
}
