/*
 * Coordinates the main screen: it applies theme colours, scans pinned shortcuts on request, and on
 * attach starts throttled background jobs and a license check. onViewAttached does most of the
 * work. It runs an app-name scan, a daily report thread, and five JobIntentService jobs, each
 * gated by its own last-run timestamp in a SharedPreferences file. It also sends a one-time device
 * analytics event and a license request built from local settings and remote config. onStart and
 * onStop bracket the EventBus registration used for theme updates.
 */
package fancy.clean.ui.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import config.ThemeColorManager;


import contract.MainContract;
import contract.MainView;

import fancy.lib.applock.service.CleanLockedAppDBJobIntentService;
import fancy.lib.junkclean.service.CleanPackageToNameDBJobIntentService;
import fancy.lib.notificationclean.service.SyncNCConfigJobIntentService;
import fancy.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService;
import fancy.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService;

import java.util.HashMap;

import async.AsyncTaskRunner;

import mvp.BaseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.remoteconfig.ConfigObject;
import app.remoteconfig.RemoteConfigManager;

import org.greenrobot.eventbus.ThreadMode;

import presenter.BasePresenter;

import vendor.SamsungDeviceChecker;

import work.DailyReportRunnable;

import common.AppContextHolder;
import logging.Logger;

import androidx.core.app.JobIntentService;

import license.LicenseMode;
import license.LicenseRequest;

import task.ShortcutLoadTask;

import app.gameassistant.ShortcutContext;

import datasource.DataSourceRegistry;
import settings.LicenseSettings;

import analytics.AnalyticsTracker;

import manager.CrashReporterConfig;

import callback.LicenseCheckCallback;

import app.trace.StackTraceHeadTailTrimmer;

import report.DailyReportManager;

import scan.ScanAppNameTask;

import appname.AppNameListener;

public class MainPresenter extends BasePresenter implements MainContract {
    public static final Logger logger = Logger.forClass(MainPresenter.class);
    /**
     * Current shortcut task, kept so onViewDetached can drop its listener and cancel it.
     */
    public ShortcutLoadTask scanTask;

    /**
     * Only logs the pinned shortcut ids the task reports.
     */
    public final ShortcutLoadTask.Listener eventListener = ids -> logger.debug("Pinned shortcuts: " + ids);

    @Override
    public final void startScan() {
        MainView homeView = (MainView) view;
        if (homeView == null) {
            return;
        }
        Context context = homeView.getContext();
        // A new task is made on each call and overwrites the field, so only the latest task is
        // cancelled on detach.
        ShortcutLoadTask loadTask = new ShortcutLoadTask();
        ShortcutContext listenerWrapper = ShortcutContext
                .getInstance(context);
        loadTask.context = listenerWrapper;
        scanTask = loadTask;
        loadTask.listener = eventListener;
        // Runs the task asynchronously with no parameters.
        AsyncTaskRunner.execute(scanTask, new Void[0]);
    }

    @Override
    public final void onViewDetached() {
        if (scanTask != null) {
            // Clearing the listener first removes the task's link to eventListener before the task
            // is cancelled.
            scanTask.listener = null;
            scanTask.cancel(true);
            scanTask = null;
        }
    }

    @Override
    public final void onStart() {
        MainView homeView = (MainView) view;
        if (homeView != null) {
            ThemeColorManager.ThemeColors indexColorInfo = ThemeColorManager
                    .getInstance(homeView.getContext())
                    .getThemeColors(homeView.getContext());
            if (indexColorInfo != null) {
                homeView.onThemeChanged(indexColorInfo);
            }
            // Registration happens only when a view is present, alongside the initial theme push.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewAttached(BaseView mainView) {
        // The application context is used for everything below, so the tasks, services and license
        // check are not handed the view's own context.
        Context context = ((MainView) mainView).getContext().getApplicationContext();
        // True when no scan time is stored, the clock has moved back, or more than a day has
        // passed; see shouldScanAppName.
        boolean shouldScanAppName = shouldScanAppName(context);
        if (shouldScanAppName) {
            ScanAppNameTask task = new ScanAppNameTask(context);
            AppNameListener listener = new AppNameListener(context);
            task.listener = listener;
            AsyncTaskRunner.execute(task, new Void[0]);
        }
        DailyReportManager manager = DailyReportManager.getInstance();
        manager.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Remote config object for the daily report; when it is absent, the wait falls back to one
        // day.
        ConfigObject createDailyReportEvent = StackTraceHeadTailTrimmer.createDailyReportEvent();
        long skipTime;
        if (createDailyReportEvent == null) {
            // 24 * 3600000 ms = 86,400,000 ms, one day.
            skipTime = 24 * 3600000;
        } else {
            skipTime = createDailyReportEvent
                    .getLongWithDefault(24 * 3600000, "DelayTimeSinceFreshInstall");
        }

        long lastTime = manager.lastTime;
        // Example: with lastTime 1,000,000 and skipTime 86,400,000, now = 50,000,000 is 49,000,000
        // ms later, below the wait, so only the debug line is logged; now = 90,000,000 is
        // 89,000,000 ms later and starts the report. A current time at or before lastTime also
        // starts it.
        if (currentTimeMillis <= lastTime || currentTimeMillis - lastTime >= skipTime) {
            Thread thread = new Thread(
                    new DailyReportRunnable(manager, context, currentTimeMillis));
            thread.start();
        } else {
            DailyReportManager.logger.debug("Within skipTimeSinceInstall, no need to do DR");
        }

        // One timestamp is shared by all five throttled jobs below, both for the interval checks
        // and for the stored run time.
        long currentTimeMillis1 = System.currentTimeMillis();
        SharedPreferences mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // -1 stands for never run and forces the job through the first test below.
        long cleanPackageToNameDBTime = mainPreferences == null ?
                -1 :
                mainPreferences.getLong("last_clean_package_to_name_db_time", -1);
        long cleanPackageToNameDBInterval = currentTimeMillis1 - cleanPackageToNameDBTime;
        // Runs when the job has never run, more than four days (345,600,000 ms) have passed, or
        // the stored time lies ahead of now. Example: stored 100,000,000 and now 500,000,000 gives
        // 400,000,000, over the limit, so the job is queued.
        if (cleanPackageToNameDBTime < 0 || cleanPackageToNameDBInterval > 4 * 24 * 3600000
                || cleanPackageToNameDBInterval < 0) {
            // reading the static field initialises the service class first
            Logger serviceLogger = CleanPackageToNameDBJobIntentService.logger;
            // Each service is queued with its own fixed job id; the five ids used here all differ.
            JobIntentService.enqueueWork(context, CleanPackageToNameDBJobIntentService.class, 180904,
                    new Intent(context, CleanPackageToNameDBJobIntentService.class));
            // The run time is recorded when the job is queued, not when it completes, so the next
            // attach waits the full interval either way.
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_package_to_name_db_time", currentTimeMillis1);
                editor.apply();
            }
        }

        SharedPreferences appLockPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        long cleanLockedAppDBTime = appLockPreferences == null ?
                -1 :
                appLockPreferences.getLong("last_clean_locked_app_db_time", -1);
        long cleanLockedAppDBInterval = currentTimeMillis1 - cleanLockedAppDBTime;
        // Same test with a five-day limit (432,000,000 ms), kept in the app_lock preferences.
        if (cleanLockedAppDBTime < 0 || cleanLockedAppDBInterval > 5 * 24 * 3600000
                || cleanLockedAppDBInterval < 0) {
            Logger serviceLogger = CleanLockedAppDBJobIntentService.logger;
            JobIntentService.enqueueWork(context, CleanLockedAppDBJobIntentService.class, 180905,
                    new Intent(context, CleanLockedAppDBJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_locked_app_db_time", currentTimeMillis1);
                editor.apply();
            }
        }

        SharedPreferences ncPreferences = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
        long syncNCDBTime = ncPreferences == null ?
                -1L :
                ncPreferences.getLong("last_sync_nc_config_time", -1L);
        long syncNCDBInterval = currentTimeMillis1 - syncNCDBTime;
        // Six-day limit (518,400,000 ms), kept in the notification_clean preferences.
        if (syncNCDBTime < 0 || syncNCDBInterval > 6 * 24 * 3600000 || syncNCDBInterval < 0) {
            Logger serviceLogger = SyncNCConfigJobIntentService.logger;
            JobIntentService.enqueueWork(context, SyncNCConfigJobIntentService.class, 180906,
                    new Intent(context, SyncNCConfigJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("notification_clean", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_sync_nc_config_time", currentTimeMillis1);
                editor.apply();
            }
        }

        SharedPreferences photoPreferences = context.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
        long cleanPhotoRecycleBinTime = photoPreferences == null ?
                -1 :
                photoPreferences.getLong("last_clean_recycled_photo_bin_time", -1);
        long recyclePhotoInterval = currentTimeMillis1 - cleanPhotoRecycleBinTime;
        // One-day limit for the photo recycle-bin cleanup.
        if (cleanPhotoRecycleBinTime < 0 || recyclePhotoInterval > 24 * 3600000
                || recyclePhotoInterval < 0) {
            Logger serviceLogger = CleanPhotoRecycleBinJobIntentService.logger;
            JobIntentService.enqueueWork(context, CleanPhotoRecycleBinJobIntentService.class, 180907,
                    new Intent(context, CleanPhotoRecycleBinJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("similar_photo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_recycled_photo_bin_time", currentTimeMillis1);
                editor.apply();
            }
        }

        SharedPreferences whatsAppCleanerPreferences =
                context.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
        long cleanRecycledFilesTime = whatsAppCleanerPreferences == null ?
                -1 :
                whatsAppCleanerPreferences.getLong("last_clean_recycled_files_time", -1);
        long cleanRecycledFilesInterval = currentTimeMillis1 - cleanRecycledFilesTime;
        // Also a one-day limit, with its own job id and preferences file.
        if (cleanRecycledFilesTime < 0 || cleanRecycledFilesInterval > 24 * 3600000
            || cleanRecycledFilesInterval < 0) {
            Logger serviceLogger = CleanFileRecycleBinJobIntentService.logger;
            JobIntentService.enqueueWork(context, CleanFileRecycleBinJobIntentService.class, 191111,
                new Intent(context, CleanFileRecycleBinJobIntentService.class));
            SharedPreferences preferences = context.getSharedPreferences("whatsapp_cleaner", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putLong("last_clean_recycled_files_time", currentTimeMillis1);
                editor.apply();
            }
        }

        SharedPreferences mainPreferences1 = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The flag reads as false when the preferences are missing, so the block below runs.
        boolean hasTrackDInfo = mainPreferences1 != null && mainPreferences1
            .getBoolean("has_tracked_d_info", false);
        if (!hasTrackDInfo) {
            // The event is sent only on devices matching the check and carries the SDK level as a
            // string; the flag is set either way, so this block runs at most once while the stored
            // flag survives.
            if (SamsungDeviceChecker.isSamsungDevice()) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                HashMap<String, Object> map = new HashMap<>();
                map.put("version", String.valueOf(Build.VERSION.SDK_INT));
                tracker.sendEvent("is_s_device", map);
            }
            SharedPreferences preferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
            if (editor != null) {
                editor.putBoolean("has_tracked_d_info", true);
                editor.apply();
            }
        }

        CrashReporterConfig config = CrashReporterConfig.getInstance();
        // The callback receives this presenter, and the license result comes back through it.
        LicenseCheckCallback callback = new LicenseCheckCallback(this);
        config.getClass();
        RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
        // The null argument is the fallback when remote config has no value for the key.
        String[] otherPackages = remoteConfig.getStringArray(
                remoteConfig.getKey("com_LicenseOtherPackageNames"), null);

        LicenseRequest request = new LicenseRequest();
        request.flavor = "default";
        // Anonymous mode is kept in a local and written again below, together with the flavor.
        LicenseMode mode = request.mode = LicenseMode.ANONYMOUS;
        Context context1 = config.context;
        // Read through the config's context, defaulting to false.
        request.alwaysCheck = LicenseSettings.instance
            .getBoolean(context1, "always_check_license_when_enter_main_ui", false);
        request.enabled = true;
        if (DataSourceRegistry.isRegistered()) {
            DataSourceRegistry.registry.getClass();
        }
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        // Remote flag, default false, copied onto the request.
        boolean shouldCheck = remoteConfigManager.getBoolean(
                remoteConfigManager.getKey("com_ShouldCheckLicenseByAdidAndFirebaseId"), false);
        request.checkByAdidAndFirebaseId = shouldCheck;
        String pkgName = request.packageName = context1.getPackageName();
        request.otherPackageNames = otherPackages;
        request.mode = mode;
        request.flavor = "default";

        // When the config context yields no package name, the application-wide context holder
        // supplies it.
        if (pkgName == null) {
            request.packageName = AppContextHolder.context.getPackageName();
        }
        // Sends the assembled request; the result arrives through the callback.
        config.licenseChecker.checkLicense(request, callback);
    }

    private boolean shouldScanAppName(Context context) {
        SharedPreferences mainPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        long lastScanAppNameTime = mainPreferences == null ?
                -1 :
                mainPreferences.getLong("last_scan_app_name_time", -1);
        long lastInterval = System.currentTimeMillis()
                - lastScanAppNameTime;
        // Example: a stored 0 or the -1 default gives true; a stored 10,000,000 with now
        // 50,000,000 gives 40,000,000 elapsed, under 86,400,000, so false; a stored time ahead of
        // now gives a negative interval and true.
        return (lastScanAppNameTime <= 0 || lastInterval < 0 || lastInterval > (24 * 3600000));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndexColorsUpdateEvent(ThemeColorManager.ThemeColorsUpdateEvent event) {
        // Uses the same null guard as the lifecycle methods; the colours are reread from the
        // manager, not taken from the event.
        MainView mainView = (MainView) view;
        if (mainView == null) {
            return;
        }
        mainView.onThemeChanged(ThemeColorManager.getInstance(mainView.getContext()).getThemeColors(mainView.getContext()));
    }
}
