/*
 * Wires up Firebase installations, permission access, analytics, process statistics and
 * notifications at startup. onCreate requests the Firebase installation id, registers the
 * permission access provider in the component registry and hands the stored install time to the
 * permission manager. onPostCreate registers two track handlers on the shared AnalyticsTracker,
 * schedules the first-open event, starts process tracking with its timers, and configures the
 * notification controller and lifecycle observer. The notification controller is updated at once
 * if remote config is already ready, and a readiness listener is added in either case.
 */
package app.init2;

import analytics.AnalyticsTracker;
import app.ads2.TaskRunnable;
import app.core.TaskCompleteListener;
import app.core3.ComponentRegistry;
import app.core3.ItemProvider;
import app.remoteconfig.RemoteConfigManager;
import apputil.BuildConfigHelper;
import appnotification.AppLifecycleObserver;
import appnotification.NotificationController;
import appnotification.RemoteConfigReadyListener;
import prefs.PreferenceStore;
import notificationconfig.NotificationConfig;
import permission.PermissionAccessManager;
import permissionprovider.PermissionAccessProvider;
import processstats.DailyReportTask;
import processstats.HeartbeatTask;
import processstats.ProcessTracker;
import track.PrimaryTrackHandler;
import track.SecondaryTrackHandler;
import track.TrackHandler;
import trackcallback.SecondaryTrackCallback;
import trackutil.UserPropertyUtils;
import utils.ScreenUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.explorestack.protobuf.h2_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsApi;

import fancy.clean.MainApplication;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;


public final class TrackingInitializer implements AppInitializer {
    @Override
    public final void onCreate(MainApplication mainApplication) {
        // FirebaseApp.getInstance() throws IllegalStateException if the default Firebase app has
        // not been initialized.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.");
        ((FirebaseInstallations) firebaseApp.get(FirebaseInstallationsApi.class)).getId().addOnCompleteListener(new TaskCompleteListener());

        PermissionAccessManager permissionAccessManager = PermissionAccessManager.getInstance();
        // Maps each component name to its provider; putting an existing name replaces the earlier
        // provider.
        HashMap hashMap = new HashMap();
        hashMap.put("PermissionAccess", new PermissionAccessProvider());
        SharedPreferences sharedPreferences = mainApplication.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preferences object or key yields an install time of 0.
        long installTime = sharedPreferences == null ? 0 : sharedPreferences.getLong("install_time", 0);
        for (String str : (Set<String>) hashMap.keySet()) {
            ComponentRegistry instance = ComponentRegistry.getInstance();
            ItemProvider itemProvider = (ItemProvider) hashMap.get(str);
            instance.entries.put(str, itemProvider);
        }
        // The install time is assigned only after every provider has been registered.
        permissionAccessManager.installTime = installTime;
    }

    @Override
    public final void onPostCreate(MainApplication mainApplication) {
        PrimaryTrackHandler primaryTrackHandler = new PrimaryTrackHandler(mainApplication, new h2_2());
        SecondaryTrackHandler secondaryTrackHandler = new SecondaryTrackHandler(mainApplication, new SecondaryTrackCallback());
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        ArrayList handlers = new ArrayList();
        ArrayList userProperties = new ArrayList();
        handlers.add(primaryTrackHandler);
        handlers.add(secondaryTrackHandler);
        if (handlers.isEmpty()) {
            AnalyticsTracker.log.error("Please add at least one TrackHandler", null);
        }
        // Must be set before the loop, because each handler's init receives tracker.application.
        tracker.application = mainApplication;
        // Each handler is initialized only once and added at most once to the event and property
        // lists, so a repeated run does not duplicate registrations.
        for (Object handler : handlers) {
            TrackHandler trackHandler = (TrackHandler) handler;
            CopyOnWriteArrayList initializedHandlers = tracker.initializedHandlers;
            if (!initializedHandlers.contains(trackHandler)) {
                trackHandler.init(tracker.application);
                initializedHandlers.add(trackHandler);
            }
            CopyOnWriteArrayList eventHandlers = tracker.handlers;
            if (!eventHandlers.contains(trackHandler)) {
                eventHandlers.add(trackHandler);
            }
            CopyOnWriteArrayList propertyHandlers = tracker.propertyHandlers;
            if (!propertyHandlers.contains(trackHandler)) {
                propertyHandlers.add(trackHandler);
            }
            trackHandler.setUserProperties(userProperties);
            ArrayList regionProperties = new ArrayList();
            String region = null;
            // The region is read only when the SIM country ISO is non-empty, and then comes from
            // the network country ISO upper-cased, so "us" becomes "US".
            TelephonyManager telephonyManager = (TelephonyManager) tracker.application.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null && !TextUtils.isEmpty(telephonyManager.getSimCountryIso())) {
                String networkCountryIso = telephonyManager.getNetworkCountryIso();
                if (!TextUtils.isEmpty(networkCountryIso)) {
                    region = networkCountryIso.toUpperCase();
                }
            }
            // With no region found, the handler receives an empty property list.
            if (!TextUtils.isEmpty(region)) {
                UserPropertyUtils.addProperty("sim_network_region", region, regionProperties);
            }
            trackHandler.setUserProperties(regionProperties);
        }
        // User properties are sent only if the tracker was already initialized before this run;
        // the flag is set just after.
        if (tracker.initialized) {
            AnalyticsTracker.sendUserProperties(userProperties);
        }
        tracker.initialized = true;
        AnalyticsTracker.Helper firstOpenState = tracker.helper;
        // If the first-open event has not been recorded yet, a task is posted to run 2000 ms
        // later.
        if (!firstOpenState.store.getBoolean(tracker.application, "has_send_first_open_event", false)) {
            tracker.handler.postDelayed(new TaskRunnable(tracker, 5), 2000L);
        }
        MainApplication application = (MainApplication) tracker.application;
        // Double-checked locking keeps a single ProcessTracker even if two threads get here
        // together.
        if (ProcessTracker.instance == null) {
            synchronized (ProcessTracker.class) {
                if (ProcessTracker.instance == null) {
                    ProcessTracker.instance = new ProcessTracker(application);
                }
            }
        }
        ProcessTracker processTracker = ProcessTracker.instance;
        // The started flag limits the bookkeeping and timers below to once per ProcessTracker
        // instance.
        if (!processTracker.started) {
            ProcessTracker.log.debug("onProcessStart");
            PreferenceStore config = ProcessTracker.config;
            Context context = processTracker.context;
            long processStartTime = config.getLong(context, "process_start_time", 0L);
            long lastHeartbeatTime = config.getLong(context, "last_heartbeat_time", 0L);
            // The previous run's alive time is the last heartbeat minus its start, e.g. start 1000
            // and heartbeat 61000 give 60000 ms; it is stored only when both are positive and the
            // heartbeat is later.
            if (processStartTime > 0 && lastHeartbeatTime > 0 && lastHeartbeatTime > processStartTime) {
                config.setLong(context, "last_process_alive_duration", lastHeartbeatTime - processStartTime);
            }
            // The new start time and incremented start count replace the previous run's values.
            config.setLong(context, "process_start_time", System.currentTimeMillis());
            config.setLong(context, "process_start_count", config.getLong(context, "process_start_count", 0L) + 1);
            processTracker.heartbeatCount = 0;
            // The daily report runs at once and then every 86400000 ms (24 hours); the heartbeat
            // first runs after one minute and then every minute.
            new Timer().schedule(new DailyReportTask(processTracker), 0L, 86400000L);
            new Timer().schedule(new HeartbeatTask(processTracker), 60000L, 60000L);
            processTracker.started = true;
        }
        NotificationController notificationController = NotificationController.getInstance();
        NotificationConfig notificationConfig = new NotificationConfig();
        Context applicationContext = mainApplication.getApplicationContext();
        ContextCompat.getColor(mainApplication, R.color.transparent);
        notificationConfig.color = ContextCompat.getColor(mainApplication, com.ironsource.adqualitysdk.sdk.R.color.white);
        // An icon id of 0 falls back to the app's own icon from ScreenUtils; if that lookup
        // returns null the id stays 0.
        notificationConfig.iconResId = BuildConfigHelper.getIconResId(mainApplication);
        ContextCompat.getColor(mainApplication, R.color.th_primary);
        if (notificationConfig.iconResId == 0) {
            ScreenUtils.AppInfo appInfo = ScreenUtils.getAppInfo(applicationContext, applicationContext.getPackageName());
            if (appInfo != null) {
                notificationConfig.iconResId = appInfo.iconResId;
            }
        }
        // The controller's context, config and callback are all set before any update below can
        // run.
        notificationController.context = mainApplication.getApplicationContext();
        notificationController.config = notificationConfig;
        notificationController.callback = notificationController.new UpdateCallback();

        AppLifecycleObserver lifecycleObserver = AppLifecycleObserver.getInstance();
        lifecycleObserver.context = mainApplication.getApplicationContext();

        // Registers the observer with the process-wide lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
        // If remote config is already ready the controller updates now, since readiness may have
        // come before the listener below was added.
        if (RemoteConfigManager.getInstance().ready) {
            notificationController.update();
        }
        RemoteConfigManager.getInstance().addListener(new RemoteConfigReadyListener(notificationController));
    }
}
