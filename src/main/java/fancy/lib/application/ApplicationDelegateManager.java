/*
 * Runs the application's startup sequence in one long method that wires up push messaging,
 * first-run and upgrade bookkeeping, Firebase Remote Config, install-referrer handling, feature
 * modules, ads, device monitors, a daily alarm and several broadcast receivers. Most steps reach
 * process-wide singletons that are either created lazily here with double-checked locking or
 * fetched through getInstance. Later steps read values that earlier steps wrote in the same call,
 * such as the remote-config settings that feed the custom signals. The static instance and logger
 * fields must be set before initialize runs. A second call would register the same receivers,
 * timers and EventBus subscriber again.
 */
package fancy.lib.application;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.TrafficStats;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import permissionutil.AdsBlockerState;
import permissionutil.AdsConfigHolder;
import ads.AdsHolder;
import app.ads2.AdUnitConfig;
import app.ads2.AdsManager;

import appcore.ComponentContainer;

import app.core2.AppInstance;

import appstatus.AppStatusChecker;
import appstatus.AppStatusFeatureModule;

import taskmanager.BackgroundTaskManager;

import battery.BatteryMonitor;
import battery.BatteryMonitorHolder;
import battery.BatteryPollTask;
import battery.BatteryRefreshTask;
import battery.BatteryStatusTask;
import battery.BatteryTemperatureTask;

import apputil.BuildConfigHelper;

import clipboard.ClipboardSource;

import clock.TimeTickReceiver;

import com.android.installreferrer.api.InstallReferrerClient;
import com.applovin.impl.LoadThemeStateStep;
import com.google.android.gms.common.annotation.KeepName;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.adqualitysdk.sdk.i.PushTokenFailureListener;
import com.ironsource.nk_2;

import component.AppComponent;

import common.AppContext;
import common.AppContextHolder;
import core.ErrorReporter;
import core.Executors;
import app.base.InstallReferrerHelper;
import logging.Logger;

import manager.CrashReporterConfig;

import datasource.DataSourceFactory;
import datasource.DataSourceLoadTask;
import datasource.DataSourceRegistry;

import app.init2.AntivirusDelegate;
import app.init2.AppInitializer;
import app.init2.ChannelInitializer;
import app.init2.TrackingInitializer;

import service.DeviceInfoHelper;
import utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import executors.DirectExecutor;

import extras.ExtrasFeatureModule;

import fancy.clean.MainApplication;
import fancy.lib.antivirus.business.receiver.AntivirusPatternUpdateNotificationReceiver;
import fancy.lib.widget.provider.WidgetProviderHolder;

import fancyclean.security.battery.phonemaster.R;

import firebaseconfig.FetchCallable;
import firebaseconfig.FetchSettings;
import firebaseconfig.FirebaseRemoteConfigProvider;
import frc.RemoteConfigClient;

import holders.ApplicationComponentHolder;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ThreadPoolExecutor;

import lambdas.CustomConditionsSuccessListener;
import lambdas.DefaultsSuccessContinuation;
import logging.LogHelper;
import lambdas.ToolbarStartRunnable;

import app.launch.AppPreferencesStore;
import app.launch.ChannelHelper;
import app.launch.DeviceIdentifierHelper;
import launch.MessageFormatter;
import app.launch.PermissionUtils;
import app.launch.ProVersionChecker;
import app.launch.UserPresentMonitor;

import app.crypto.rsapss.ConfigFetchCompleteListener;

import locktype.LockTypeProvider;

import messagingtasks.TokenFetchRunnable;

import modules.ModuleRegistry;
import modules.PackageChangeReceiver;
import monitor.StorageMonitorHolder;

import notification.NotificationChannelFactory;
import notification.NotificationChannelHelper;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import prefs.PreferenceStore;

import push.PushManager;
import push.PushTokenListener;

import referrer.DatabaseWrapper;

import app.realtime.RealtimeScanSubscriber;
import app.remoteconfig.CustomConditionManager;
import app.remoteconfig.CustomSignals;
import app.remoteconfig.InstallReferrerListener;
import app.remoteconfig.ConfigDependencies;
import app.remoteconfig.RemoteConfigActivator;
import app.remoteconfig.RemoteConfigLog;
import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.RemoteConfigSettings;
import app.remoteconfig.RemoteConfigManager2;

import scanpolicy.VirusScanPolicy;

import shield.ClipboardHelper;

import app.frc.RemoteConfigCustomSignals;

import app.startup.StartupRegistry;
import startup.PushBootstrapTask;
import startup.PushCallbackHandler;
import startup.PushMessageHandler;

import storage.StorageMonitor;
import storage.StorageMonitorCallback;

import app.tasks3.BackgroundTaskRunnable;

import theme.ThemeHelper;

import tokens.TokenStore;

import app.toolbar.service.ToolbarManager;
import app.toolbar.service.ToolbarSettings;
import app.toolbar.service.ToolbarTaskHandler;

import tools.ToolsFeatureModule;

import stats.TrafficStatsHolder;

import traffic.TrafficStatsRecord;

import vendor.SamsungDeviceChecker;

import virusscan.VirusScanHelper;

import virusupdate.VirusPatternUpdateModule;
import virusupdate.VirusPatternUpdateNotifier;

import widgets.WidgetRegistry;
import widgets.WidgetUpdateTask;

@KeepName
public class ApplicationDelegateManager {
    /**
     * The logger is never assigned in this class, yet initialize uses it for the fresh-install,
     * upgrade and remote-config messages, so it must be non-null before initialize runs.
     */
    public static Logger logger;
    public final MainApplication application;
    public final AppComponent component;
    /** The same component, under the name ToolbarManager reads its service class from. */
    public final AppComponent config;
    /**
     * Built inside initialize in the order tracking, channel, antivirus. Each entry gets
     * onPostCreate on every launch and onAttach only on a fresh install, always in list order.
     */
    public ArrayList<AppInitializer> delegates;
    /**
     * Handed to DataSourceRegistry.delegateToken at the start of initialize, before either pool
     * task is queued.
     */
    public final ApplicationDelegateManagerToken referenceToken = new ApplicationDelegateManagerToken();
    /**
     * When the toolbar is enabled, initialize reads this field's component, so it must already
     * point at a manager with its component set. It is volatile, so a write from another thread is
     * seen here.
     */
    public static volatile ApplicationDelegateManager instance;

    /**
     * Stores one component under two field names. No startup work happens until initialize.
     */
    public ApplicationDelegateManager(MainApplication application, AppComponent component) {
        this.application = application;
        this.component = component;
        this.config = component;
    }

    /**
     * Runs every startup step on the calling thread, including parsing the defaults XML. Slower
     * work goes to executors, timers, threads or Play Services tasks, and none of it is awaited
     * before the method returns.
     */
    public final void initialize() {
        // Double-checked creation means concurrent callers share one ProVersionChecker. The
        // checker is then registered with the default EventBus, which rejects a second
        // registration of the same subscriber, so initialize must not run twice in a process.
        if (ProVersionChecker.instance == null) {
            synchronized (ProVersionChecker.class) {
                if (ProVersionChecker.instance == null) {
                    ProVersionChecker.instance = new ProVersionChecker(application.getApplicationContext());
                }
            }
        }
        ProVersionChecker proVersionChecker = ProVersionChecker.instance;
        EventBus.getDefault().register(proVersionChecker);

        // The toolbar config comes from the static instance's component, not from this.component.
        // When the toolbar is disabled, the helper's field is set to null.
        if (ToolbarSettings.isToolbarEnabled(application)) {
            DeviceInfoHelper.getInstance(application).toolbarConfig = ApplicationDelegateManager.instance.component.toolbarConfig;
        } else {
            DeviceInfoHelper.getInstance(application).toolbarConfig = null;
        }
        CrashReporterConfig crashReporterConfig = CrashReporterConfig.getInstance();
        DataSourceRegistry.delegateToken = referenceToken;
        ThreadPoolExecutor threadPool = Executors.threadPool;
        // Both tasks run on the shared thread pool alongside the rest of initialize. The data
        // source task gets the crash reporter's context and a new ToolbarTaskHandler.
        threadPool.execute(new nk_2(crashReporterConfig, 1));
        DataSourceFactory dataSourceFactory = DataSourceFactory.getInstance();
        AppContext crashReporterContext = crashReporterConfig.context;
        threadPool.execute(new DataSourceLoadTask(dataSourceFactory, crashReporterContext, new ToolbarTaskHandler()));

        PushManager pushManager = PushManager.getInstance(application);
        PushCallbackHandler pushCallbackHandler = new PushCallbackHandler();
        PushMessageHandler pushMessageHandler = new PushMessageHandler();
        // The callback and message handlers go into static PushManager fields before any token
        // work starts.
        PushManager.logger.info("==> init");
        PushManager.callbackHandler = pushCallbackHandler;
        PushManager.messageHandler = pushMessageHandler;
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        TokenStore tokenStore = messaging.b;
        Task tokenTask;
        // If messaging.b is non-null, its token task is reused. Otherwise a new
        // TaskCompletionSource is passed to a TokenFetchRunnable, which runs through messaging.g,
        // and the source's task is used. Either way the same listeners attach: PushTokenListener
        // on completion and PushTokenFailureListener on failure.
        if (tokenStore != null) {
            tokenTask = tokenStore.getTokenTask();
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            messaging.g.execute(new TokenFetchRunnable(1, messaging, source));
            tokenTask = source.getTask();
        }
        tokenTask.addOnCompleteListener(new PushTokenListener(pushManager)).addOnFailureListener(new PushTokenFailureListener());
        Context pushContext = pushManager.context;
        // Notification channels exist only from API 26, so older versions skip this step. The push
        // channel's visible name comes from the channel_name_push string resource.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) pushContext.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannelHelper.prepare();
                notificationManager.createNotificationChannel(
                        NotificationChannelFactory.create(pushContext.getString(R.string.channel_name_push)));
            }
        }
        // Every launch subscribes to "news". The "test" topic is added only when the main prefs
        // flag subscribe_to_push_topic_test is true. That flag defaults to whether this is a debug
        // build, and the same fallback applies when the prefs object is null.
        PushManager.getInstance(application).subscribeTopic("news");
        boolean isDebugBuild = BuildConfigHelper.isDebugBuild();
        SharedPreferences pushPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (pushPreferences != null ? pushPreferences.getBoolean("subscribe_to_push_topic_test", isDebugBuild) : isDebugBuild) {
            PushManager.getInstance(application).subscribeTopic("test");
        }

        delegates = new ArrayList<>();
        delegates.add(new TrackingInitializer());
        delegates.add(new ChannelInitializer());
        Object antivirusLock = AntivirusDelegate.lock;
        delegates.add(new AntivirusDelegate(application));

        // onPostCreate runs on every launch, before the fresh-install check below. It therefore
        // cannot see the fresh_install_version_code or install_time written in that branch.
        for (AppInitializer initializer : delegates) {
            initializer.onPostCreate(application);
        }

        PreferenceStore preferenceStore = AppPreferencesStore.preferences;
        // A stored version_code of 0 or less, including the default 0 for a missing key, marks a
        // fresh install. Example: a new install of build 120 stores fresh_install_version_code 120
        // and the current install_time, then calls onAttach on all three initializers. It then
        // writes version_code 120 and fancy_lib_version_code 2 to the main prefs, so the library
        // upgrade step further down is skipped.
        if (preferenceStore.getInt(application, 0, "version_code") <= 0) {
            logger.info("App fresh install");
            int versionCode = BuildConfigHelper.getVersionCode(application);
            preferenceStore.setInt(application, versionCode, "fresh_install_version_code");
            preferenceStore.setLong(application, "install_time", System.currentTimeMillis());
            for (AppInitializer initializer : delegates) {
                initializer.onAttach(application);
            }
            SharedPreferences versionPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor versionEditor = versionPreferences == null ? null : versionPreferences.edit();
            if (versionEditor != null) {
                versionEditor.putInt("version_code", versionCode);
                versionEditor.apply();
            }
            Logger buildConfigLogger = BuildConfigHelper.logger;
            SharedPreferences libPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor libEditor = libPreferences == null ? null : libPreferences.edit();
            if (libEditor != null) {
                libEditor.putInt("fancy_lib_version_code", 2);
                libEditor.apply();
            }
        } else {
            // Example: stored 110 and current 120 logs an upgrade, then writes version_code 120
            // and last_version_code 110. An equal or lower current code writes nothing, so a
            // downgrade keeps the higher stored code.
            int oldVersionCode = preferenceStore.getInt(application, 0, "version_code");
            int currentVersionCode = BuildConfigHelper.getVersionCode(application);

            //Update
            if (currentVersionCode > oldVersionCode) {
                logger.info("App upgraded");

                SharedPreferences versionPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor versionEditor = versionPreferences == null ? null : versionPreferences.edit();
                if (versionEditor != null) {
                    versionEditor.putInt("version_code", currentVersionCode);
                    versionEditor.apply();
                }
                SharedPreferences lastVersionPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
                SharedPreferences.Editor lastVersionEditor = lastVersionPreferences == null ? null : lastVersionPreferences.edit();
                if (lastVersionEditor != null) {
                    lastVersionEditor.putInt("last_version_code", oldVersionCode);
                    lastVersionEditor.apply();
                }
            }
        }
        SharedPreferences fancyLibPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // The key defaults to 1 when it is absent or the prefs object is null. Installs made
        // before the key existed therefore take this path once: the antivirus agreement flag is
        // set to true, then the code becomes 2 so later launches skip it.
        int lastFancyLibVersion = fancyLibPreferences == null ? 1 : fancyLibPreferences.getInt("fancy_lib_version_code", 1);
        Logger fancyLibLogger = BuildConfigHelper.logger;
        if (lastFancyLibVersion < 2) {
            SharedPreferences upgradePreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            int fromVersion = upgradePreferences == null ? 1 : upgradePreferences.getInt("fancy_lib_version_code", 1);
            logger.info("==> onFancyLibUpgrade, " + fromVersion + " -> 2");
            if (fromVersion < 2) {
                SharedPreferences antivirusPreferences = application.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
                SharedPreferences.Editor antivirusEditor = antivirusPreferences == null ? null : antivirusPreferences.edit();
                if (antivirusEditor != null) {
                    antivirusEditor.putBoolean("antivirus_agreement_agreed", true);
                    antivirusEditor.apply();
                }
            }
            SharedPreferences libPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor libEditor = libPreferences == null ? null : libPreferences.edit();
            if (libEditor != null) {
                libEditor.putInt("fancy_lib_version_code", 2);
                libEditor.apply();
            }
        }

        final Logger logger = ApplicationDelegateManager.logger;
        logger.info("==> initRemoteConfig");

        // Fetching is switched on before the config handle and tasks below are created.
        RemoteConfigManager2.fetchEnabled = true;
        Object remoteConfigLock = RemoteConfigLog.LOG;
        MainApplication application = this.application;
        // These five values go into RemoteConfigSettings, which is later stored as
        // CustomConditionManager.configFetcher. The install time and fresh-install version are
        // read back from there for the custom signals.
        int oldAppVersion = AppPreferencesStore.getAppVersion(application);
        String region;
        SharedPreferences regionPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A non-empty fake_region in the main prefs replaces the region from
        // ScreenUtils.getRegion. TextUtils.isEmpty treats both null and an empty string as unset.
        if (!TextUtils.isEmpty(regionPreferences == null ? null : regionPreferences.getString("fake_region", null))) {
            SharedPreferences fakeRegionPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            region = fakeRegionPreferences == null ? null : fakeRegionPreferences.getString("fake_region", null);
        } else {
            region = ScreenUtils.getRegion(application);
        }
        String deviceId = DeviceIdentifierHelper.getDeviceId(ChannelHelper.getChannel(application));
        SharedPreferences installTimePreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Both values fall back to 0 when the key or the prefs object is missing.
        long installTime = installTimePreferences == null ? 0L : installTimePreferences.getLong("install_time", 0L);
        SharedPreferences freshInstallPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        int freshInstallVersion = freshInstallPreferences == null ? 0 : freshInstallPreferences.getInt("fresh_install_version_code", 0);
        RemoteConfigSettings configSettings = new RemoteConfigSettings();
        configSettings.appVersion = oldAppVersion;
        configSettings.region = region;
        configSettings.deviceId = deviceId;
        configSettings.installTime = installTime;
        configSettings.freshInstallVersion = freshInstallVersion;
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        // The callback receives this manager. ConfigDependencies bundles the config manager, the
        // settings, the application and that callback, and is stored statically inside a
        // RemoteConfigActivator.
        StartupRegistry configUpdateCallback = new StartupRegistry(this);
        ConfigDependencies initTask = new ConfigDependencies(remoteConfigManager, configSettings, application, configUpdateCallback);
        RemoteConfigManager2.configHolder = new RemoteConfigActivator(initTask);

        // The same handle is stored in RemoteConfigManager2 and CustomConditionManager. The settings,
        // defaults and custom-signal steps below all read it from there.
        RemoteConfigClient firebaseRemoteConfig = RemoteConfigManager2.firebaseConfig =
                ComponentContainer.getInstance().getComponent(FirebaseRemoteConfigProvider.class).getNamed("firebase");
        RemoteConfigCustomSignals customSignals = new RemoteConfigCustomSignals();
        CustomConditionManager.remoteConfig = firebaseRemoteConfig;
        CustomConditionManager.configFetcher = configSettings;
        CustomConditionManager.frcInstance = customSignals;

        // The builder starts with a 60 s timeout and the library's default interval. Both are
        // replaced, so the applied settings are a 5 s minimum fetch interval and a 10 s fetch
        // timeout. They are applied asynchronously on the client's executor through FetchCallable.
        FetchSettings.Builder setConfigBuilder = new FetchSettings.Builder();
        setConfigBuilder.fetchTimeoutSeconds = 60L;
        setConfigBuilder.minimumFetchIntervalSeconds = com.google.firebase.remoteconfig.internal.c_2.j;
        if (5L < 0L) {
            String message = MessageFormatter.format(5L, "Minimum interval between fetches has to be a non-negative number. ",
                    " is an invalid argument");
            throw new IllegalArgumentException(message);
        }
        setConfigBuilder.minimumFetchIntervalSeconds = 5L;
        setConfigBuilder.fetchTimeoutSeconds = 10L;
        FetchSettings fetchSettings = new FetchSettings(setConfigBuilder);
        RemoteConfigClient settingsTarget = RemoteConfigManager2.firebaseConfig;
        Task setConfigSettingsTask = Tasks.call(settingsTarget.executor, new FetchCallable(settingsTarget, fetchSettings));

        // Read the remote config defaults from the XML resource
        RemoteConfigClient defaultsTarget = RemoteConfigManager2.firebaseConfig;
        Context defaultsContext = defaultsTarget.context;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = defaultsContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // The parser's event codes are the XmlPullParser constants END_DOCUMENT 1,
                // START_TAG 2, END_TAG 3 and TEXT 4.
                XmlPullParser xml = resources.getXml(R.xml.firebase_remote_config_default);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Trace for <entry><key>k</key><value>v</value></entry>. START key sets tagName,
                // TEXT sets key to k, and END key clears tagName. The same three steps set value
                // to v. END entry then stores k→v and resets both. A text event after an end tag
                // is ignored because tagName is null. An entry missing its key or value is logged
                // and dropped.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        if (tagName.equals("key")) {
                            key = xml.getText();
                        } else if (tagName.equals("value")) {
                            value = xml.getText();
                        } else {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or IO error stops the loop, but the pairs collected before it are still
            // applied as defaults below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        Task setDefaultTask;
        try {
            com.google.firebase.remoteconfig.internal.b_2.a_2 containerBuilder = com.google.firebase.remoteconfig.internal.b_2.c();
            // The collected map becomes a JSONObject inside the defaults container, which is
            // written to defaultsCache. DefaultsSuccessContinuation runs only if that write
            // succeeds.
            containerBuilder.a = new JSONObject(defaults);
            com.google.firebase.remoteconfig.internal.b_2 defaultsContainer = containerBuilder.a();
            setDefaultTask = defaultsTarget.defaultsCache.put(defaultsContainer)
                    .onSuccessTask(DirectExecutor.INSTANCE, new DefaultsSuccessContinuation());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // Falls back to an already completed task, so the join below still gets three tasks.
            setDefaultTask = Tasks.forResult(null);
        }

        Context versionContext = AppContextHolder.context;
        ScreenUtils.VersionInfo versionInfo = ScreenUtils.getVersionInfo(versionContext, versionContext.getPackageName());
        // A null VersionInfo gives 0, which the update check below treats as unknown.
        int appVersionCode = versionInfo != null ? versionInfo.versionCode : 0;
        CustomSignals.Builder customSignalsSetterBuilder = new CustomSignals.Builder();
        boolean isSamsungDevice = SamsungDeviceChecker.isSamsungDevice();
        Map<String, String> map = customSignalsSetterBuilder.values;
        // Every custom signal is sent as a string. For example, a Samsung phone yields "true", and
        // an install time of 1000 ms is sent as "1000".
        map.put("th_is_samsung_device", String.valueOf(isSamsungDevice));
        map.put("th_manufacturer", Build.MANUFACTURER);
        long firstOpenTime = CustomConditionManager.configFetcher.installTime;
        customSignalsSetterBuilder.values.put("th_first_open_time", String.valueOf(firstOpenTime));
        long freshInitVersionCode = CustomConditionManager.configFetcher.freshInstallVersion;
        customSignalsSetterBuilder.values.put("th_fresh_install_version_code", String.valueOf(freshInitVersionCode));
        boolean isUpdatedFromOldVersion = false;
        // Examples, assuming the current code is 120: a fresh-install code of 120 gives false; 100
        // gives true; a missing fresh-install code, stored as 0, also gives true. A current code
        // of 0 always gives false.
        if (appVersionCode != 0 && CustomConditionManager.configFetcher.freshInstallVersion != appVersionCode) {
            isUpdatedFromOldVersion = true;
        }
        customSignalsSetterBuilder.values.put("th_is_updated_from_old_version", String.valueOf(isUpdatedFromOldVersion));
        CustomSignals customConditions = new CustomSignals(customSignalsSetterBuilder);
        Task customConditionsTask = CustomConditionManager.setCustomSignals(CustomConditionManager.remoteConfig, customConditions)
                .addOnSuccessListener(new CustomConditionsSuccessListener());
        Task[] taskArr = {setConfigSettingsTask, setDefaultTask, customConditionsTask};
        RemoteConfigManager2.log.info("setConfigSettingsTask, setDefaultTask and setCustomConditionsTask");
        // whenAllComplete finishes once all three tasks end, whether each one succeeded or failed.
        // One failed step therefore does not stop ConfigFetchCompleteListener from running.
        Tasks.whenAllComplete(taskArr).addOnCompleteListener(new ConfigFetchCompleteListener());

        CustomConditionManager.LOG.info("==> handleInstallSource");
        AppContext appContext = AppContextHolder.context;
        Logger installSourceLogger = InstallReferrerHelper.logger;
        String installSource = InstallReferrerHelper.InstallSource.get(appContext);
        // "unknown" means no source has been recorded yet. In that case a listener is added to
        // InstallReferrerHelper, and a Play install-referrer connection is started with
        // DatabaseWrapper as its state listener. Otherwise the stored source and referrer go
        // straight to CustomConditionManager, with the referrer null if the prefs object is
        // missing.
        if ("unknown".equals(installSource)) {
            InstallReferrerListener installReferrerListener = new InstallReferrerListener();
            InstallReferrerHelper.listeners.add(installReferrerListener);
            AppContext recordContext = AppContextHolder.context;
            Logger recordLogger = InstallReferrerHelper.logger;
            recordLogger.info("==> recordInstallSource");
            // The stored source is read again. If it is no longer "unknown", only the recorded
            // value is logged and no connection is opened.
            if (!"unknown".equals(InstallReferrerHelper.InstallSource.get(recordContext))) {
                StringBuilder sb = new StringBuilder("Already record install source. Value: ");
                SharedPreferences sharedPreferences = recordContext.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
                LogHelper.appendAndLog(sb,
                        sharedPreferences != null ? sharedPreferences.getString("install_source", "unknown") : "unknown",
                        recordLogger);
            } else {
                InstallReferrerClient build = InstallReferrerClient.newBuilder(recordContext).build();
                build.startConnection(new DatabaseWrapper(recordContext, build));
            }
        } else {
            SharedPreferences sharedPreferences = AppContextHolder.context.getSharedPreferences("install_referrer", Context.MODE_PRIVATE);
            CustomConditionManager.setInstallReferrer(installSource,
                    sharedPreferences != null ? sharedPreferences.getString("install_referrer", null) : null);
        }

        ModuleRegistry moduleRegistry = ModuleRegistry.getInstance();
        // Four feature modules are appended to the shared registry list in this order.
        moduleRegistry.modules.add(new VirusPatternUpdateModule());
        moduleRegistry.modules.add(new ExtrasFeatureModule());
        moduleRegistry.modules.add(new AppStatusFeatureModule());
        moduleRegistry.modules.add(new ToolsFeatureModule());

        // The ads manager gets its ad units and providers here; it starts the ad SDKs once the
        // launcher calls startLoading. Test ads follow the ads debug screen's switch.
        AdsManager adsManager = AdsManager.getInstance();
        adsManager.testMode = application.getSharedPreferences("ad_config", Context.MODE_PRIVATE)
                .getBoolean("is_test_ads_enabled", BuildConfigHelper.isDebug());
        // Ad units are loaded and set before init, so init runs with this config and the test-mode
        // flag already in place.
        adsManager.setConfig(AdUnitConfig.load(application));
        adsManager.init(application);

        if (AdsHolder.instance == null) {
            synchronized (AdsHolder.class) {
                if (AdsHolder.instance == null) {
                    AdsHolder.instance = new AdsHolder();
                }
            }
        }
        AdsHolder adsHolder = AdsHolder.instance;
        PermissionUtils.PermissionSlide initCallback = new PermissionUtils.PermissionSlide(application);
        int[] permissionIds = PermissionUtils.priorities;
        AdsConfigHolder configHolder = adsHolder.configHolder;
        // If initialization is repeated, an IllegalStateException is reported to ErrorReporter and
        // the first callback is kept rather than replaced.
        if (configHolder.callback != null) {
            ErrorReporter.getInstance().report(new IllegalStateException("Avoid call init multiple times!"));
        } else {
            configHolder.callback = initCallback;
        }
        ArrayList<Integer> ids = new ArrayList<>();
        // Exactly the first four entries of PermissionUtils.priorities are read, so that array
        // needs at least four elements. Only ids in the blocker's supported set are kept, in
        // priority order. Example: priorities 3,1,4,2 with supported {1,2} give supportedIds
        // [1,2], and entries holds blockerState.get for each.
        for (int i = 0; i < 4; i++) {
            ids.add(Integer.valueOf(permissionIds[i]));
        }
        AdsBlockerState blockerState = AdsConfigHolder.getBlockerState();
        ArrayList<Integer> supportedIds = new ArrayList<>();
        HashSet supportedSet = blockerState.getSupportedTypes();
        if (ids.size() > 0) {
            for (Integer id : ids) {
                if (supportedSet.contains(id)) {
                    supportedIds.add(id);
                }
            }
        }
        ArrayList entries = new ArrayList<>();
        for (Integer id : supportedIds) {
            entries.add(blockerState.get(id.intValue()));
        }

        // A baseline snapshot is taken. TrafficStats totals count bytes since device boot, and
        // elapsedRealtime counts time since boot including deep sleep, so neither is affected by
        // wall-clock changes. TrafficStats returns UNSUPPORTED (-1) on devices that lack support.
        TrafficStatsRecord trafficRecord = TrafficStatsHolder.getInstance(application).record;
        trafficRecord.rxBytes = TrafficStats.getTotalRxBytes();
        trafficRecord.txBytes = TrafficStats.getTotalTxBytes();
        trafficRecord.timestamp = SystemClock.elapsedRealtime();

        VirusScanHelper virusScanHelper = VirusScanHelper.getInstance(application);
        // A scan is scheduled only when the policy is enabled. Nothing here cancels a scan
        // scheduled earlier.
        if (VirusScanPolicy.isEnabled(virusScanHelper.context)) {
            virusScanHelper.scheduleScan();
        }

        // Schedule the daily virus pattern update notification
        VirusPatternUpdateNotifier notifier = VirusPatternUpdateNotifier.getInstance(application);
        Context notifierContext = notifier.context;
        Logger notifierLogger = VirusPatternUpdateNotifier.logger;
        // The alarm is set or replaced only when the remote flag is true. With the flag off, any
        // earlier alarm is neither cancelled nor changed here.
        if (RemoteConfigManager.getInstance().getBoolean("notify", "IsAntivirusPatternUpdateNotificationEnabled", false)) {
            Calendar calendar = Calendar.getInstance();
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
            // target is today at hourOfDay:00:00.000 local time. The hour defaults to 21 when the
            // remote value is absent.
            int hourOfDay = (int) RemoteConfigManager.getInstance().getLong(21L, "app", "VirusPatternUpdateNotificationTime");
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(11, hourOfDay);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            long timeInMillis = calendar.getTimeInMillis();
            // Example with hour 21: at 22:30 today's 21:00 has already passed, so 86,400,000 ms is
            // added and the first alarm fires tomorrow at 21:00. At 10:00 it fires today at 21:00.
            if (System.currentTimeMillis() > timeInMillis) {
                notifierLogger.info("Alarm time needed one more day set up");
                timeInMillis += 86400000L;
            }
            Locale locale = Locale.getDefault();
            notifierLogger.info("startVirusPatternUpdateAlarmNotification at " + timeInMillis + " "
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(Long.valueOf(timeInMillis)));
            AlarmManager alarmManager = (AlarmManager) notifierContext.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                AlarmManager cancelAlarmManager = (AlarmManager) notifierContext.getSystemService(Context.ALARM_SERVICE);
                if (cancelAlarmManager != null) {
                    Context cancelContext = notifier.context;
                    // The same request code 191114 and the same receiver intent identify the
                    // alarm. Cancelling first means each launch replaces the repeating alarm
                    // instead of adding one.
                    cancelAlarmManager.cancel(PendingIntent.getBroadcast(cancelContext, 191114,
                            new Intent(cancelContext, AntivirusPatternUpdateNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                }
                Context receiverContext = notifier.context;
                // The alarm repeats every 86,400,000 ms (24 h), starting at timeInMillis.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis, 86400000L,
                        PendingIntent.getBroadcast(receiverContext, 191114,
                                new Intent(receiverContext, AntivirusPatternUpdateNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }

        //创建电池监控
        if (BatteryMonitorHolder.instance == null) {
            synchronized (BatteryMonitorHolder.class) {
                if (BatteryMonitorHolder.instance == null) {
                    BatteryMonitorHolder.instance = new BatteryMonitorHolder(application);
                }
            }
        }
        BatteryMonitor batteryMonitor = BatteryMonitorHolder.instance.monitor;
        // Registering for ACTION_BATTERY_CHANGED returns the current sticky broadcast.
        // updateBatteryInfo therefore fills the monitor at once instead of waiting for the next
        // change. A null result skips this step.
        Intent batteryIntent = batteryMonitor.context.registerReceiver(batteryMonitor.new BatteryChangedReceiver(),
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent != null) {
            batteryMonitor.updateBatteryInfo(batteryIntent);
        }
        // Any existing poll timer is cancelled before a new one is stored, so pollTimer holds only
        // one schedule. It runs first immediately and then every 60,000 ms.
        Timer pollTimer = batteryMonitor.pollTimer;
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        batteryMonitor.pollTimer = new Timer();
        batteryMonitor.pollTimer.schedule(new BatteryPollTask(batteryMonitor), 0L, 60000L);
        // The status and temperature tasks each get their own timer, first after 100 ms and then
        // every 60,000 ms. These timers are not kept in a field.
        new Timer().schedule(new BatteryStatusTask(batteryMonitor), 100L, 60000L);
        new Timer().schedule(new BatteryTemperatureTask(batteryMonitor), 100L, 60000L);
        // The refresh timer follows the same cancel-then-replace pattern and fires every 1,000 ms
        // after an initial 100 ms delay.
        Timer refreshTimer = batteryMonitor.refreshTimer;
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        batteryMonitor.refreshTimer = new Timer();
        batteryMonitor.refreshTimer.schedule(new BatteryRefreshTask(batteryMonitor), 100L, 1000L);

        StorageMonitor storageMonitor = StorageMonitor.getInstance(application);
        // The monitoring flag lets one StorageMonitor instance start at most once. The recorded
        // start time is passed to ScanThread, and a callback is registered with the monitor
        // holder.
        if (!storageMonitor.monitoring) {
            storageMonitor.monitoring = true;
            storageMonitor.startTime = SystemClock.elapsedRealtime();
            StorageMonitor.logger.info("startMonitorStorage");
            long startTime = storageMonitor.startTime;
            storageMonitor.new ScanThread(startTime).start();
            StorageMonitorHolder.getInstance(storageMonitor.context).register(new StorageMonitorCallback(storageMonitor));
        }

        // On API 26 and above, LoadThemeStateStep loads the theme state on a new thread. On older
        // versions ThemeHelper.state is filled synchronously before initialize continues.
        if (Build.VERSION.SDK_INT >= 26) {
            Logger themeLogger = ThemeHelper.logger;
            new Thread(new LoadThemeStateStep(application, 2)).start();
        } else {
            ThemeHelper.state = ThemeHelper.loadState();
        }

        if (UserPresentMonitor.instance == null) {
            synchronized (UserPresentMonitor.class) {
                if (UserPresentMonitor.instance == null) {
                    UserPresentMonitor.instance = new UserPresentMonitor(application);
                }
            }
        }
        // The monitor is created once. ACTION_USER_PRESENT is delivered after the user unlocks the
        // device, and the receiver is registered on the monitor's appContext.
        UserPresentMonitor userPresentMonitor = UserPresentMonitor.instance;
        UserPresentMonitor.logger.info("==> init");
        IntentFilter userPresentFilter = new IntentFilter();
        userPresentFilter.addAction(Intent.ACTION_USER_PRESENT);
        userPresentMonitor.appContext.registerReceiver(userPresentMonitor.new UserPresentReceiver(), userPresentFilter);

        ToolbarManager toolbarManager = ToolbarManager.getInstance(application);
        ToolbarManager.logger.info("==> startToolbarServiceOnAppCreateIfNeeded");
        // The toolbar start is posted to mainHandler with a 4,000 ms delay, so it runs only after
        // that delay and never inside this call.
        toolbarManager.mainHandler.postDelayed(new ToolbarStartRunnable(toolbarManager, 2), 4000L);

        ClipboardHelper clipboardHelper = ClipboardHelper.getInstance(application);
        // Two separate clipboard paths follow. The helper's controller starts only when
        // LockTypeProvider is enabled. ClipboardSource monitoring runs unless
        // clipboard_manager_enabled is false; it defaults to on, including when the prefs object
        // is null.
        if (LockTypeProvider.isEnabled(clipboardHelper.context)) {
            clipboardHelper.controller.start();
        }
        ClipboardSource clipboardManagerHolder = ClipboardSource.getInstance(application);
        SharedPreferences clipboardPreferences = clipboardManagerHolder.context.getSharedPreferences("clipboard_manager", Context.MODE_PRIVATE);
        if (clipboardPreferences == null ? true : clipboardPreferences.getBoolean("clipboard_manager_enabled", true)) {
            clipboardManagerHolder.startMonitoring();
        }

        // The returned holder is discarded; the call only creates or fetches the instance.
        ApplicationComponentHolder.getInstance(application);

        BackgroundTaskManager backgroundTaskManager = BackgroundTaskManager.getInstance(application);
        // The background task is submitted to the manager's own executor and is not awaited.
        backgroundTaskManager.executor.submit(new BackgroundTaskRunnable(backgroundTaskManager, 1));

        if (PermissionUtils.isCheckPassedFor5(application)) {
            if (AppStatusChecker.check(AppInstance.getInstance(application).cache.context)) {
                // The push bootstrap runs only when both checks pass. It runs on the single-thread
                // executor, so it is serialized with anything else queued there.
                Executors.singleThread.execute(new PushBootstrapTask(this, 0));
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry package: URIs, so without this data scheme the filter would not
        // match them.
        intentFilter.addDataScheme("package");
        application.registerReceiver(new PackageChangeReceiver(), intentFilter);
        RealtimeScanSubscriber.register(application);

        Map widgets = WidgetRegistry.widgets;
        // The widget update is posted to the handler from WidgetProviderHolder and runs later on
        // that handler's thread.
        WidgetProviderHolder.handler.get().post(new WidgetUpdateTask(application, 0));

        IntentFilter intentFilter2 = new IntentFilter();
        // ACTION_TIME_TICK arrives every minute and can only be received by receivers registered
        // at runtime, not in the manifest, so it must be registered here.
        intentFilter2.addAction(Intent.ACTION_TIME_TICK);
        application.registerReceiver(new TimeTickReceiver(), intentFilter2);
    }
}
