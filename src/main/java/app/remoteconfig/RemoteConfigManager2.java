/*
 * Static coordinator for the remote config client: it decides when to fetch, tracks readiness and
 * reads typed values. onFetchResult receives a task's success through MultiTaskRunnable or
 * UiActionRunnable, or receives false once the 15 s watcher in fetchAndActivate times out. The
 * first result marks the manager ready and runs setUpConfig, which wires RemoteConfigManager's
 * collaborators and releases waiting listeners. Later successes call onConfigActivated only when
 * the stored version id changes. Every result reinstalls the realtime listener and re-evaluates
 * foreground refresh. Readers return defaults until firebaseConfig is set and ready is true.
 */
package app.remoteconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import executors.DirectExecutor;
import base.KeyPrefixer;
import helpers.ActivateCompleteListener;
import logging.LogHelper;
import app.init2.AppInitializer;
import app.widget.TaskRunnable;

import events.EventLogger;

import com.explorestack.protobuf.h2_2;

import fancy.lib.application.ApplicationDelegateManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import frc.RealtimeError;
import frc.RealtimeUpdateListener;
import frc.RemoteConfigClient;

import frcinternal.ConfigContainer;
import frcinternal.RealtimeMonitor;
import frcinternal.ValueResolver;

import handlers.RemoteConfigSuccessHandler;

import org.json.JSONException;
import org.json.JSONObject;


import analytics.AnalyticsTracker;

import common.AppContextHolder;
import app.ads2.AppStateController;
import logging.Logger;

import continuations.TaskContinuation;
import sync.LatchListener;

public final class RemoteConfigManager2 {
    /**
     * Supplies deps to setUpConfig and receives onConfigActivated; while it is null, setUpConfig
     * does nothing and new versions activate nothing.
     */
    public static RemoteConfigActivator configHolder;

    /**
     * Must be set before fetchAndActivate or the enabled path of InitRunnable runs, since both
     * dereference it directly. While it is null, isReady is false and reads return defaults.
     */
    @SuppressLint({"StaticFieldLeak"})
    public static RemoteConfigClient firebaseConfig;
    public static final ForegroundConfigRefresher foregroundRefresher;
    public static final Logger log;
    /**
     * Replaced by addRealtimeListener and cleared by removeRealtimeListener, both under the class
     * lock.
     */
    public static RealtimeMonitor.RealtimeRegistration realtimeListener;
    public static boolean fetchEnabled = true;
    /**
     * Lets onFetchResult tell the first fetch result, which finishes startup, from later
     * refreshes.
     */
    public static boolean ready = false;

    static {
        String tag = Logger.createTag("");
        log = new Logger(tag);
        foregroundRefresher = new ForegroundConfigRefresher(new h2_2());
    }

    /**
     * Wires RemoteConfigManager's collaborators from configHolder.deps, then does one-time
     * bookkeeping and releases waiters; a null configHolder makes it a no-op. Each call rebuilds
     * the collaborators and re-notifies the delegates and listeners.
     */
    public static void setUpConfig() {
        RemoteConfigActivator remoteConfigActivator = configHolder;
        if (remoteConfigActivator != null) {
            RemoteConfigLog.LOG.info("");
            ConfigDependencies configDependencies = remoteConfigActivator.deps;
            EventLogger eventLogger = new EventLogger();
            RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
            Object configLimits = ValueConverter.DEFAULT;
            RemoteConfigSettings remoteConfigSettings = configDependencies.fetcher;
            // The retry limit from the fetch settings is copied into a new ValueConverter, which
            // becomes the value store.
            int i = remoteConfigSettings.retryLimit;
            ValueConverter configLimits2 = new ValueConverter();
            configLimits2.retryLimit = i;
            remoteConfigManager.source = remoteConfigSettings;
            remoteConfigManager.eventLogger = eventLogger;
            remoteConfigManager.valueStore = configLimits2;
            KeyResolver.KeyChecker store = remoteConfigManager.conditionFilter;
            KeyResolver conditionSet = new KeyResolver();
            conditionSet.keyChecker = store;
            remoteConfigManager.conditions = conditionSet;
            // Order matters here: the condition resolver and the reader are built from the source
            // and the value store assigned above.
            RemoteConfigSettings remoteConfigSettings2 = remoteConfigManager.source;
            ConditionResolver settingsFetcher = new ConditionResolver(remoteConfigSettings2);
            remoteConfigManager.resolver = settingsFetcher;
            settingsFetcher.source = new FrcConditionSource(remoteConfigManager);
            remoteConfigManager.reader = new ConfigValueResolver(remoteConfigManager.valueStore, remoteConfigSettings2);
            remoteConfigManager.loadPlaceholders();
            SharedPreferences sharedPreferences0 = AppContextHolder.context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            // A missing preferences file reads as 0. first_init_time is written only while the
            // stored value is 0 or less, so the first timestamp is kept.
            long firstInitTime = sharedPreferences0 == null ? 0L : sharedPreferences0.getLong("first_init_time", 0L);
            if (firstInitTime <= 0) {
                Context context = AppContextHolder.context;
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences.Editor editor = null;
                SharedPreferences sharedPreferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putLong("first_init_time", currentTimeMillis);
                    editor.apply();
                }
            }
            remoteConfigManager.ready = true;
            SharedPreferences sharedPreferences2 = configDependencies.application.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            // The first-ready event is sent only while the stored flag is unset, and the flag is
            // written before sending. A missing preferences file counts as unset.
            if (sharedPreferences2 == null ? true : !sharedPreferences2.getBoolean("has_sent_first_remote_config_ready_event", false)) {
                SharedPreferences sharedPreferences3 = configDependencies.application.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2;
                if (sharedPreferences3 == null) {
                    editor2 = null;
                } else {
                    editor2 = sharedPreferences3.edit();
                }
                if (editor2 != null) {
                    editor2.putBoolean("has_sent_first_remote_config_ready_event", true);
                    editor2.apply();
                }
                AnalyticsTracker.getInstance().sendEvent("th_first_remote_config_ready", null);
            }
            ApplicationDelegateManager applicationDelegateManager = configDependencies.analytics.manager;
            ArrayList arrayList = applicationDelegateManager.delegates;
            int size = arrayList.size();
            for (int i2 = 0; i2 < size; i2++) {
                ((AppInitializer) arrayList.get(i2)).onCreate(applicationDelegateManager.application);
            }
            // Event filters are applied before the update listeners receive onRefresh.
            RemoteConfigManager.applyEventFilters(configDependencies.controller);
            synchronized (configDependencies.controller.updateListeners) {
                ArrayList arrayList2 = configDependencies.controller.updateListeners;
                int size2 = arrayList2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((RemoteConfigManager.ConfigUpdateListener) arrayList2.get(i3)).onRefresh();
                }
            }
            // Pending runnables are posted rather than run inline, and the list is cleared under
            // the same lock, so each one is posted once.
            synchronized (configDependencies.controller.pendingListeners) {
                ArrayList arrayList3 = configDependencies.controller.pendingListeners;
                int size3 = arrayList3.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    AppContextHolder.post((Runnable) arrayList3.get(i4));
                }
                configDependencies.controller.pendingListeners.clear();
            }
        }
    }

    /**
     * Returns false while not ready. Otherwise it returns true as soon as one of the two
     * reflectively read containers has fetched JSON containing the key, and a null container or
     * fetched config just moves on to the next check. getBoolean, getLong and resolveKey use a
     * false result to fall back.
     */
    public static boolean hasRemoteKey(String key) {
        Logger logger = log;
        if (!isReady()) {
            LogHelper.warnNotReady("Frc is not ready. Key: ", key, logger);
            return false;
        }
        // Looks the key up in the client's config containers via reflection
        try {
            Field declaredField = RemoteConfigClient.class.getDeclaredField("");
            declaredField.setAccessible(true);
            ConfigContainer container = (ConfigContainer) declaredField.get(firebaseConfig);
            if (container != null) {
                com.google.firebase.remoteconfig.internal.b_2 fetchedConfig = container.getFetchedConfig();
                JSONObject configs;
                if (fetchedConfig != null && (configs = fetchedConfig.b) != null && configs.has(key)) {
                    return true;
                }
            }
            Field declaredField2 = RemoteConfigClient.class.getDeclaredField("");
            declaredField2.setAccessible(true);
            ConfigContainer container2 = (ConfigContainer) declaredField2.get(firebaseConfig);
            if (container2 == null) {
                return false;
            }
            com.google.firebase.remoteconfig.internal.b_2 fetchedConfig2 = container2.getFetchedConfig();
            JSONObject configs2;
            return fetchedConfig2 != null && (configs2 = fetchedConfig2.b) != null && configs2.has(key);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            logger.error(null, e);
            return firebaseConfig.resolver.getValueInfo(key).source != 0;
        }
    }

    /**
     * Unless forced, this skips when the last successful refresh is within refreshIntervalMillis.
     * Example: a stored 1,000,000 ms with now at 1,000,000 ms plus 11 h is under 12 h, so it
     * returns. A stored -1 (never refreshed), or a clock now earlier than the stored time,
     * proceeds.
     */
    public static void fetchAndActivate(boolean forceRefresh) {
        Logger logger = log;
        if (!forceRefresh) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastRefreshTime = RemoteConfigHolder.store.storage.getLong(AppContextHolder.context, "last_successful_refresh_time_millis", -1L);
            if (lastRefreshTime >= 0 && currentTimeMillis >= lastRefreshTime && currentTimeMillis - lastRefreshTime < RemoteConfigHolder.refreshIntervalMillis) {
                logger.info("Skip firebaseRemoteFetchAndActivate, last successful refresh is within 12 hours");
                return;
            }
        }
        logger.info("firebaseRemoteFetchAndActivate, forceRefresh: " + forceRefresh);
        // The watcher thread waits up to 15 s on this latch, which the chain's completion listener
        // receives. If the latch is not counted down in time, ForcedRefreshRunnable is posted so
        // onFetchResult still runs.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        new Thread(new TimeoutOrClickRunnable(countDownLatch, 0)).start();
        // addOnCompleteListener fires on success or failure, so the latch listener sees every
        // outcome of the chain.
        firebaseConfig.fetcher.fetch(0L).onSuccessTask(DirectExecutor.INSTANCE, RemoteConfigSuccessHandler.INSTANCE).onSuccessTask(new TaskContinuation()).addOnCompleteListener(new LatchListener(countDownLatch));
    }

    /**
     * Forces a fetch that bypasses the 12-hour window, but only once the client is set and ready.
     */
    public static void refreshIfReady() {
        if (isReady() && firebaseConfig != null) {
            fetchAndActivate(true);
        }
    }

    /**
     * Returns defaultValue only while not ready or when the key is absent. Otherwise the active
     * string is matched against truePattern, then falsePattern, and a match caches the active
     * fetched config. The fallback container is tried next without caching. If neither parses, it
     * logs a mismatch and returns false, not defaultValue.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        if (!isReady()) {
            log.info("Frc is not ready, key:".concat(key));
            return defaultValue;
        } else if (!hasRemoteKey(key)) {
            return defaultValue;
        } else {
            ValueResolver valueResolver = firebaseConfig.resolver;
            Pattern pattern = ValueResolver.falsePattern;
            Pattern pattern2 = ValueResolver.truePattern;
            ConfigContainer container = valueResolver.active;
            String readString = ValueResolver.readString(container, key);
            if (readString != null) {
                if (pattern2.matcher(readString).matches()) {
                    valueResolver.cacheValue(key, container.getFetchedConfig());
                    return true;
                } else if (pattern.matcher(readString).matches()) {
                    valueResolver.cacheValue(key, container.getFetchedConfig());
                    return false;
                }
            }
            String readString2 = ValueResolver.readString(valueResolver.fallback, key);
            if (readString2 != null) {
                if (pattern2.matcher(readString2).matches()) {
                    return true;
                }
                if (pattern.matcher(readString2).matches()) {
                    return false;
                }
            }
            ValueResolver.logTypeMismatch(key, "Boolean");
            return false;
        }
    }

    /**
     * Returns 0 while not ready, when the resolved key is absent, or when neither container yields
     * a number. resolveKey runs first, so in test mode a present prefixed key wins. An active
     * value is cached; a fallback value is not.
     */
    public static long getLong(String key) {
        if (!isReady()) {
            LogHelper.warnNotReady("Frc is not ready. Key:", key, log);
            return 0L;
        }
        String resolveKey = resolveKey(key);
        if (!hasRemoteKey(resolveKey)) {
            return 0L;
        }
        ValueResolver valueResolver = firebaseConfig.resolver;
        ConfigContainer container = valueResolver.active;
        com.google.firebase.remoteconfig.internal.b_2 fetchedConfig = container.getFetchedConfig();
        Long fallbackValue = null;
        Long activeValue;
        // JSONObject.getLong throws JSONException on a missing key or a non-numeric value. That
        // becomes null, so the fallback container is tried.
        if (fetchedConfig != null) {
            try {
                activeValue = fetchedConfig.b.getLong(resolveKey);
            } catch (JSONException e) {
                activeValue = null;
            }
        } else {
            activeValue = null;
        }
        if (activeValue != null) {
            valueResolver.cacheValue(resolveKey, container.getFetchedConfig());
            return activeValue;
        }
        com.google.firebase.remoteconfig.internal.b_2 fetchedConfig2 = valueResolver.fallback.getFetchedConfig();
        if (fetchedConfig2 != null) {
            try {
                fallbackValue = fetchedConfig2.b.getLong(resolveKey);
            } catch (JSONException e) {
                // Not a number; treated as missing
            }
        }
        if (fallbackValue != null) {
            return fallbackValue;
        }
        ValueResolver.logTypeMismatch(resolveKey, "Long");
        return 0L;
    }

    /**
     * The prefixed key is used only when test mode is on and hasRemoteKey finds it, which also
     * requires readiness; otherwise the key is returned unchanged.
     */
    public static String resolveKey(String key) {
        if (TestModeChecker.isTestEnabled(AppContextHolder.context)) {
            String prefix = KeyPrefixer.prefix("test_", key);
            if (hasRemoteKey(prefix)) {
                return prefix;
            }
        }
        return key;
    }

    /**
     * ready alone is not enough, because InitRunnable sets it when fetching is disabled without
     * touching firebaseConfig.
     */
    public static boolean isReady() {
        return firebaseConfig != null && ready;
    }

    /**
     * The first call finishes startup. Later successful calls activate only on a new version id,
     * and later failures only reach the common tail. recordRefreshTime decides whether a success
     * restarts the 12-hour skip window: ForcedRefreshRunnable and MultiTaskRunnable pass true, and
     * UiActionRunnable passes false.
     */
    public static void onFetchResult(boolean successful, boolean recordRefreshTime) {
        if (!ready) {
            // Set before getLong, which returns 0 while isReady is false. The first success stores
            // the id, so a later refresh with the same id is skipped.
            ready = true;
            if (successful) {
                long versionId = getLong("");
                RemoteConfigHolder.store.storage.putLong(AppContextHolder.context, "last_refreshed_frc_version_id", versionId);
            }
            // If no pending conditions were flushed, the pending flag is still consumed, but here
            // it triggers no refresh as it does in InitRunnable.
            if (!CustomConditionManager.flushPendingConditions()) {
                CustomConditionManager.takePendingFlag();
            }
            setUpConfig();
            log.info("OnReady callback hasn't called. Call onReady callback");
        } else if (successful) {
            // The class lock serialises the compare-and-store of the version id between concurrent
            // results and the realtime listener methods.
            synchronized (RemoteConfigManager2.class) {
                long versionId = getLong("");
                Logger logger = log;
                logger.info("==> onFrcRefreshed, versionId: " + versionId);
                RemoteConfigHolder.ConfigStore configStore = RemoteConfigHolder.store;
                long lastVersionId = configStore.storage.getLong(AppContextHolder.context, "last_refreshed_frc_version_id", 0L);
                // A stored id of 0 or less counts as unrecorded. Example: stored 42 and fetched 42
                // logs and skips, while stored 42 and fetched 43 stores 43 and calls
                // onConfigActivated.
                if (lastVersionId > 0 && lastVersionId == versionId) {
                    logger.info("==> onFrcRefreshed, versionId: " + versionId + " is the same as last refreshed versionId");
                } else {
                    configStore.storage.putLong(AppContextHolder.context, "last_refreshed_frc_version_id", versionId);
                    RemoteConfigActivator remoteConfigActivator = configHolder;
                    if (remoteConfigActivator != null) {
                        remoteConfigActivator.onConfigActivated();
                    }
                }
            }
        }
        // Only successes restart the window, so a failed fetch never extends the 12-hour skip
        // window.
        if (successful && recordRefreshTime) {
            long currentTimeMillis = System.currentTimeMillis();
            RemoteConfigHolder.store.storage.putLong(AppContextHolder.context, "last_successful_refresh_time_millis", currentTimeMillis);
        }
        // Runs after every outcome, failures included, so both settings follow the latest
        // readiness and config.
        addRealtimeListener();
        updateForegroundRefresh();
    }

    /**
     * Swaps any current registration for a fresh listener, and does nothing while firebaseConfig
     * is null. A RuntimeException from registration is logged and leaves realtimeListener null,
     * because the old listener was already removed.
     */
    public static synchronized void addRealtimeListener() {
        synchronized (RemoteConfigManager2.class) {
            if (firebaseConfig == null) {
                return;
            }
            removeRealtimeListener();
            try {
                // Each realtime update activates the client's config and only logs the version;
                // ActivateCompleteListener handles completion.
                realtimeListener = firebaseConfig.addListener(new RealtimeUpdateListener() {
                    @Override // frc.RealtimeUpdateListener
                    public final void onUpdate() {
                        Logger logger = RemoteConfigManager2.log;
                        logger.info("ConfigUpdateListener onUpdate");
                        logger.info("firebaseActivate");
                        RemoteConfigManager2.firebaseConfig.activate().addOnCompleteListener(new ActivateCompleteListener());
                        logger.info("Version id: " + RemoteConfigManager2.getLong(""));
                    }

                    @Override // frc.RealtimeUpdateListener
                    public final void onError(RealtimeError error) {
                        Logger logger = RemoteConfigManager2.log;
                        logger.error("Add realtime monitor error", null);
                        logger.error(null, error);
                    }
                });
                log.info("addRealtimeMonitor Version id: " + getLong(""));
            } catch (RuntimeException e) {
                Logger logger = log;
                logger.error("Add realtime monitor failed", null);
                logger.error(null, e);
            }
        }
    }

    /**
     * Removes the listener from the monitor's list under the monitor's lock, then clears the
     * field. With no registration it is a no-op, so repeated calls are harmless.
     */
    public static synchronized void removeRealtimeListener() {
        synchronized (RemoteConfigManager2.class) {
            RealtimeMonitor.RealtimeRegistration realtimeRegistration = realtimeListener;
            if (realtimeRegistration == null) {
                return;
            }
            RealtimeMonitor monitor = realtimeRegistration.monitor;
            RealtimeUpdateListener listener = realtimeRegistration.listener;
            synchronized (monitor) {
                monitor.listeners.remove(listener);
            }
            realtimeListener = null;
        }
    }

    /**
     * Enables or disables refresh on app foreground from the remote boolean, which defaults to
     * true while not ready or absent but reads false if it cannot be parsed. Both directions are
     * idempotent through pendingRefresh: only the first enable installs a TaskRunnable and a
     * ForegroundListener on AppStateController.
     */
    public static void updateForegroundRefresh() {
        if (getBoolean("com_RemoteConfigRefreshWhenAppForegroundEnabed", true)) {
            ForegroundConfigRefresher refresher = foregroundRefresher;
            synchronized (refresher) {
                if (!refresher.pendingRefresh) {
                    refresher.pendingRefresh = true;
                    refresher.remoteConfig = new TaskRunnable(refresher, 2);
                    ForegroundConfigRefresher.ListenerHolder watcher = refresher.Listener;
                    synchronized (watcher) {
                        watcher.unregister();
                        watcher.listener = new ForegroundListener(refresher);
                        AppStateController appLifecycle = AppStateController.getInstance();
                        ForegroundListener observer = watcher.listener;
                        appLifecycle.listeners.add(observer);
                    }
                    Logger refresherLog = ForegroundConfigRefresher.LOG;
                    refresherLog.info("Start FRC app foreground refresh");
                    // An app already in the foreground gets refreshIfPending now instead of
                    // waiting for the listener.
                    if (AppStateController.isAppForeground()) {
                        refresherLog.info("Already app foreground, call onAppGoForeground");
                        refresher.refreshIfPending();
                    }
                }
            }
            log.info("Enable AppForeground refresh");
            return;
        }
        ForegroundConfigRefresher refresher = foregroundRefresher;
        synchronized (refresher) {
            // Only a pending refresh is stopped, and the listener is unregistered and the runnable
            // dropped only if one was installed.
            if (refresher.pendingRefresh) {
                refresher.pendingRefresh = false;
                if (refresher.remoteConfig != null) {
                    refresher.Listener.unregister();
                    refresher.remoteConfig = null;
                }
                ForegroundConfigRefresher.LOG.info("Stop FRC app foreground refresh");
            }
        }
        log.info("Disable AppForeground refresh by remote config, com_RemoteConfigRefreshWhenAppForegroundEnabed: false");
    }
}
