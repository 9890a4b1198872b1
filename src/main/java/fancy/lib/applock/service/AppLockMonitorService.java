/*
 * Runs a polling loop on the main thread. onStartCommand starts checkRunnable once, and each run
 * reads the latest foreground app from usage events and shows the lock screen when that app is
 * locked and not let through. The locked package set is loaded in onCreate and reloaded on every
 * config-changed local broadcast. unlockedPackage holds the one app allowed through; onAppUnlocked
 * or a "skip_package" start intent sets it. If app lock is off, a start command stops the service;
 * onDestroy ends the loop and unregisters the receiver.
 */
package fancy.lib.applock.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import applock.AppLockManager;

import fancy.lib.applock.config.ConfigChangeController;

import java.util.HashSet;
import java.util.Set;

import lockedappinfo.AppPackageItem;
import locktype.LockTypeProvider;
import logging.Logger;

/**
 * Watches which app is in the foreground (usage stats, every half second) and shows the lock
 * screen when a locked app comes to the front. An app stays unlocked until another app (not this
 * one) comes to the front.
 */
public class AppLockMonitorService extends Service {
    public static final Logger LOG = Logger.forClass(AppLockMonitorService.class);
    public static final long CHECK_INTERVAL = 500L;
    /**
     * Holds the running service from onCreate to onDestroy, and is null otherwise.
     */
    public static AppLockMonitorService instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set<String> lockedPackages = new HashSet<>();
    /**
     * The last app seen in front; checks act only when it changes, so a locked app that stays in
     * front is not locked again on every poll.
     */
    public String foregroundPackage;
    public String unlockedPackage;
    /**
     * True while the loop runs; it keeps repeated start commands from starting a second loop.
     */
    public boolean monitoring;

    public final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            checkForegroundApp();
            // Rescheduling only while monitoring lets onDestroy end the loop.
            if (monitoring) {
                handler.postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public final BroadcastReceiver configReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any change type causes a full reload.
            loadLockedApps();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        loadLockedApps();
        LocalBroadcastManager.getInstance(this).registerReceiver(configReceiver, new IntentFilter(ConfigChangeController.ACTION_CONFIG_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!LockTypeProvider.isEnabled(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // START_STICKY below lets the system restart the service with a null intent, hence the
        // null check.
        if (intent != null && "skip_package".equals(intent.getAction())) {
            // An app opened from the app-lock screen itself is let through once.
            unlockedPackage = intent.getStringExtra("skip_package_name");
        }
        // On API 24 and below the helper service is also started, once per start command.
        if (Build.VERSION.SDK_INT <= 24) {
            startService(new Intent(this, AppLockMonitorHelperService.class));
        }
        // Without this flag each start command would add another chain of polls and raise the poll
        // rate.
        if (!monitoring) {
            monitoring = true;
            handler.post(checkRunnable);
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        monitoring = false;
        handler.removeCallbacks(checkRunnable);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(configReceiver);
        instance = null;
        super.onDestroy();
    }

    public final void loadLockedApps() {
        // The set is cleared first, so apps removed from the lock list drop out.
        lockedPackages.clear();
        for (Object item : AppLockManager.getInstance(this).getLockedAppPackages()) {
            lockedPackages.add(((AppPackageItem) item).packageName);
        }
    }

    /** The lock screen was passed for this package. */
    public final void onAppUnlocked(String packageName) {
        unlockedPackage = packageName;
    }

    public final void checkForegroundApp() {
        String packageName = queryForegroundPackage();
        // Null means no foreground event in the past minute, and the previous state is kept.
        if (packageName == null || packageName.equals(foregroundPackage)) {
            return;
        }
        foregroundPackage = packageName;
        // This app's own screens, such as the lock screen, neither lock nor clear unlockedPackage.
        // Trace: locked app A comes to front and the lock screen shows; after onAppUnlocked(A), A
        // returns and equals unlockedPackage, so it stays open; once app B comes to front the pass
        // is cleared, and A is locked again on its next return.
        if (packageName.equals(getPackageName())) {
            return;
        }
        if (!packageName.equals(unlockedPackage)) {
            unlockedPackage = null;
        }
        // The lock setting is read on every change, so turning app lock off takes effect at the
        // next check.
        if (LockTypeProvider.isEnabled(this) && lockedPackages.contains(packageName) && unlockedPackage == null) {
            LOG.debug("Locked app comes to front: " + packageName);
            AppLockManager.showConfirmLockScreen(this, 1, packageName, true, false, true);
        }
    }

    /** The app of the last activity that came to the front in the past minute, or null. */
    public final String queryForegroundPackage() {
        UsageStatsManager usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        if (usageStatsManager == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        // Only the last minute is searched; an app brought to front earlier with no later event is
        // not found.
        UsageEvents events = usageStatsManager.queryEvents(now - 60000L, now);
        // A single Event object is reused for every read.
        UsageEvents.Event event = new UsageEvents.Event();
        String packageName = null;
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Later events overwrite earlier ones, so the result is the last foreground move
                // read.
                packageName = event.getPackageName();
            }
        }
        return packageName;
    }
}
