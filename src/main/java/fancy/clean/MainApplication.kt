/*
 * Sets up the app's process when Android creates it. attachBaseContext installs secondary dex
 * files if the VM lacks native multidex, pairs classes with fixed keys through
 * Logger.registerClass, and creates the one shared ApplicationDelegateManager, which it stores in
 * the lateinit field. onCreate runs later and reads that field. It sets up StrictMode in debug
 * builds, crash reporting, the default EventBus with two subscriber indexes, and logging, and does
 * all of this in every process. It then finds and caches the current process name, and runs the
 * delegate manager's initialize and the th_process_start event only when that name equals the
 * package name.
 */
package fancy.clean

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log
import admob.AdmobAdapter
import ads.AdsConstants
import app.ads2.AdsManager
import antivirus.AntivirusHelper
import component.AppComponent
import common.AppContextHolder as ContextHolder
import applist.AppListHelper
import applock.AppLockManager
import applock.AppLockSettings
import applock.BreakInAlertManager
import applock.LockStateTracker
import applockhelper.AppLockScreenHelper
import applockhelper.LockedAppsPresenter
import applockhelper.ProtectionPresenter
import appmodule.DefaultAppModule
import apputil.BuildConfigHelper
import apputil.FileUtils
import apputil.PathUtils
import battery.BatteryPresenter
import battery.BatteryMonitor
import app.browser.BrowsingHistoryStore
import app.browser.DownloadController
import app.browser.FavIconStore
import cache.CacheHelper
import cachescan.CacheScanHelper
import cachescan.CacheScanPresenter
import camera.CameraHelper
import camera.DefaultCamera
import camera.MiCamera
import cleannotification.CleanNotificationPresenter
import cleanup.CleanupConfig
import cleanup.CleanupDetector
import cleanup.CleanupHelper
import cleanup.CleanupPresenter
import app.cleanup.ScanManager
import shield.ClipboardHelper
import clipboardmonitor.ClipboardCleanHelper
import clipboardmonitor.ClipboardMonitor
import clipboard.ClipboardSource
import com.explorestack.protobuf.h2_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionGuideActivity
import core.AppContextHolder2
import core.CrashReporter
import core.EventLogger
import logging.Logger
import app.init2.AntivirusDelegate
import service.DeviceInfoHelper
import duplicate.DuplicateHelper
import duplicate.DuplicatePresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import eventindex.AppEventBusIndex
import fancy.clean.ui.presenter.HomePresenter
import fancy.clean.ui.presenter.MainPresenter
import fancy.clean.ui.presenter.ToolsPresenter
import fancy.lib.antivirus.ui.presenter.AntivirusAppsPresenter
import fancy.lib.antivirus.ui.presenter.AntivirusIgnoreListMainPresenter
import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter
import fancy.lib.application.ApplicationDelegateManager
import fancy.lib.applock.business.lockingscreen.FingerprintActivity
import fancy.lib.applock.business.lockingscreen.LockingScreenHelper
import fancy.lib.applock.business.lockingscreen.LockingScreenPresenter
import fancy.lib.applock.business.lockingscreen.LockingScreenView
import fancy.lib.applock.config.ConfigChangeController
import fancy.lib.applock.service.AppLockMonitorService
import fancy.lib.applock.service.CleanLockedAppDBJobIntentService
import fancy.lib.applock.ui.activity.AddAppLockActivity
import fancy.lib.applock.ui.activity.AppLockMainActivity
import fancy.lib.applock.ui.activity.AppLockSecureBaseActivity
import fancy.lib.applock.ui.activity.BreakInAlertListActivity
import fancy.lib.applock.ui.activity.ChooseLockPinActivity
import fancy.lib.applock.ui.activity.ConfirmLockActivity
import fancy.lib.applock.ui.activity.InitAppLockActivity
import fancy.lib.applock.ui.presenter.DisguiseLockPresenter
import fancy.lib.applock.ui.view.LockViewHelper
import fancy.lib.applock.ui.view.PatternLockViewFixed
import fancy.lib.appmanager.ui.presenter.AppManagerPresenter
import fancy.lib.bigfiles.ui.presenter.ScanBigFilesPresenter
import fancy.lib.clipboardmanager.ui.presenter.ClipboardManagerPresenter
import fancy.lib.common.taskresult.view.AdsCardView
import fancy.lib.common.ui.activity.BaseScanActivity
import fancy.lib.common.ui.activity.PerformCleanActivity
import fancy.lib.common.utils.ShortcutUtil
import fancy.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter
import fancy.lib.emptyfolder.ui.activity.sd.EFCBaseWithProfileIdActivity
import fancy.lib.emptyfolder.ui.presenter.EmptyFolderMainPresenter
import fancy.lib.gameassistant.ui.activity.AddGameActivity
import fancy.lib.gameassistant.ui.activity.RemoveGameActivity
import fancy.lib.gameassistant.ui.presenter.AddGamePresenter
import fancy.lib.gameassistant.ui.presenter.GameAssistantMainPresenter
import fancy.lib.gameassistant.ui.presenter.RemoveGamePresenter
import fancy.lib.junkclean.service.CleanPackageToNameDBJobIntentService
import fancy.lib.junkclean.ui.presenter.JunkCleanDeveloperPresenter
import fancy.lib.junkclean.ui.presenter.PrepareScanJunkPresenter
import fancy.lib.junkclean.ui.presenter.ScanJunkPresenter
import fancy.lib.main.ui.presenter.AdvancedPresenter
import fancy.lib.main.ui.presenter.EntryPresenter
import fancy.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter
import fancy.lib.notificationclean.ui.presenter.NotificationCleanMainPresenter
import fancy.lib.notificationclean.ui.presenter.NotificationCleanSettingsPresenter
import fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter
import fancy.lib.securebrowser.ui.presenter.WebBrowserEditUrlPresenter
import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter
import fancy.lib.similarphoto.service.CleanPhotoRecycleBinJobIntentService
import fancy.lib.similarphoto.ui.presenter.PhotoRecycleBinPresenter
import fancy.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter
import fancy.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity
import fancy.lib.whatsappcleaner.ui.presenter.FileRecycleBinPresenter
import fancy.lib.whatsappcleaner.ui.presenter.WhatsAppCleanerJunkMessagePresenter
import fancy.lib.whatsappcleaner.ui.service.CleanFileRecycleBinJobIntentService
import feedback.FeedbackHelper
import filerecycle.FileRecycleHelper
import filescan.FileScanPresenter
import folder.FolderPresenter
import folderhelper.FolderHelper
import help.HelpPresenter
import image.ImagePresenter
import ioutil.IoUtils
import junk.JunkCacheHelper
import junk.JunkCleanBase
import junk.JunkDeleteHelper
import junk.JunkFileScanner
import junk.JunkFolderScanner
import junk.JunkLogger
import junk.JunkPathHelper
import junk.JunkSizeHelper
import mireria.MireRiaHelper
import mireria.MireRiaHistory
import mireria.MireRiaStorage
import junkutil.MireRiaUtils
import kotlin.jvm.internal.LanguageTags
import launch.AppLaunchHelper
import launch.DebugConfig
import app.launch.DeepLinkRouter
import launch.LaunchBase
import launch.LaunchHelper
import listener.ListenerHelper
import store.LockedAppStore
import lockedappinfo.AppPackageItem
import lockedappinfo.LockedAppInfo
import lockscreen.LockScreenConfig
import lockscreen.LockScreenHelper
import lockscreen.LockScreenPresenter
import logging.LogConfig
import logging.LogManager
import logging.LogWriter
import logplatform.LogPlatform
import logprinter.DefaultLogPrinter
import logprinter.LogPrinter
import multidex.MultiDexInstaller
import networktraffic.NetworkTrafficHelper
import notificationclean.NotificationCleanConstants
import notificationclean.NotificationCleanHelper
import notificationclean.NotificationCleanManager
import packagename.PackageNameCache
import permission.PermissionGuideHelper
import photoscan.PhotoRecycleBinHelper
import photoscan.PhotoScanHelper
import pin.PinHelper
import printerset.LogPrinterSet
import processmonitor.ProcessMonitor
import processscan.ProcessScanHelper
import recyclebin.FileRecycleBinHelper
import recyclebin.WhatsAppJunkHelper
import app.notification.reminder.ReminderManager
import reminderhelper.ReminderHelper
import report.ReportPresenter
import restart.AppRestartHelper
import scan.ScanHelper
import scanhistory.ScanHistoryPresenter
import scanresult.ScanResultHolder
import scanresult.ScanResultPresenter
import shortcut.ShortcutHelper
import app.gameassistant.ShortcutContext
import shortcuthandler.ShortcutHandler
import similarimage.SimilarImageHelper
import space.SpaceHelper
import spacescan.SpacePresenter
import app.speedtest.SpeedTestManager
import storage.StorageHelper
import sysutil.ProcessUtils
import utils.SizeFormatter
import utils.TimeFormatter
import theme.ThemeHelper
import threatlist.ThreatListAdapter
import toolbar.ToolbarPresenter
import app.toolbar.service.ToolbarManager
import analytics.AnalyticsTracker as EventTracker
import traffic.TrafficStatsRecord
import trafficstats.TrafficStatsPresenter
import trafficstats.TrafficUsageHelper
import usage.UsageTracker
import io.MiuiPermissionHelper
import vendorpermission.VendorPermissionHelper
import viruspattern.VirusPatternHelper
import virusupdate.VirusPatternUpdateModule
import virusupdate.VirusPatternUpdateNotifier
import app.virusscan.VirusApiClient
import virusdb.VirusDbHelper
import virusscan.VirusScanHelper
import websafety.WebSafetyHelper
import whatsapp.WhatsAppHelper
import quadetra.ui.QuadeTraAdapter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Android instantiates this class as the application object and calls attachBaseContext before
 * onCreate. That order lets onCreate read delegateManager, which attachBaseContext assigns.
 */
class MainApplication : AppContextHolder2() {
    /**
     * The language preference may be unset, so null is passed on as a valid input; the result is
     * then null too, and the system's locale stays.
     */
    override fun getLocale(context: Context): Locale? {
        // Reads the "main" preferences file in private mode. The safe call on the next line means
        // a null preferences object gives a null language, the same as an unset key.
        val sp = context.getSharedPreferences("main", MODE_PRIVATE)
        val language = sp?.getString("language", null)
        // The stored string, or null, goes straight to LanguageTags.b, whose result is returned
        // unchanged.
        return LanguageTags.b(language)
    }

    /**
     * Assigned near the end of the multidex and registration work in attachBaseContext, from
     * ApplicationDelegateManager.instance. Reading it before that assignment throws
     * UninitializedPropertyAccessException, so nothing that runs earlier may touch it.
     */
    lateinit var delegateManager: ApplicationDelegateManager
    override fun onCreate() {
        super.onCreate()
        // Copied into a local once so every later step in onCreate works with the same manager
        // instance.
        val manager = delegateManager
        if (BuildConfigHelper.isDebugBuild()) {
            // Debug builds only. The new thread policy starts from the current one and adds
            // detection of disk reads, disk writes and network access on the thread running
            // onCreate. penaltyLog only logs each violation, so startup continues.
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(StrictMode.getThreadPolicy())
                    .detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build())
        }
        // Publishes the application context to the shared holder before crash reporting, EventBus
        // or logging is set up, so code reached from those steps can already get a context.
        ContextHolder.setContext(manager.application)
        if (!BuildConfigHelper.isDebugBuild()) {
            // Crash collection is switched on only outside debug builds. Debug builds leave
            // Crashlytics at whatever default it already has.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        }

        val crashReporter = CrashReporter.getInstance()
        // A new h2_2 instance is created on every call. It is stored only if the reporter has no
        // handler yet.
        val handler = h2_2()
        // The first handler wins: when one is already present, the existing handler is kept, the
        // new instance is dropped, and an error is logged instead.
        if (crashReporter.handler == null) {
            crashReporter.handler = handler
        } else {
            CrashReporter.logger.error("Avoid to call init() method multi times", null)
        }

        // Install the default event bus with the app's subscriber indexes
        try {
            // Posting an event with no subscribers will not log a message on the bus.
            val builder = EventBus.builder().logNoSubscriberMessages(false)
            val eventIndex = AppEventBusIndex()
            // Subscriber indexes let EventBus find @Subscribe methods from the index classes
            // rather than by reflection. The app's own index comes first, then the one from the
            // component's module.
            builder.addIndex(eventIndex)
            val moduleIndex = manager.component.module
            builder.addIndex(moduleIndex)
            // installDefaultEventBus throws EventBusException if a default bus already exists in
            // this process. The catch below logs the failure, and onCreate carries on with the
            // existing default bus.
            builder.installDefaultEventBus()
        } catch (e: EventBusException) {
            Log.e("ApplicationDelegateManager", "Fail to initWhiteList EventBus", e)
        }

        // Logger.debugMode is assigned again a few lines below from the same isDebugBuild result,
        // so that later assignment is the value that remains.
        if (BuildConfigHelper.isDebugBuild()) {
            Logger.debugMode = true
        }
        Logger.appTag = "Fancy"
        // writerEnabled is set false and then true before the check below, so the writer block
        // runs on every start.
        Logger.writerEnabled = false
        Logger.debugMode = BuildConfigHelper.isDebugBuild()
        Logger.outputMode = 0
        Logger.writerEnabled = true
        if (Logger.writerEnabled) {
            val configBuilder = LogConfig.Builder()
            // The smallest possible Int, so no log level can compare below the configured
            // threshold.
            configBuilder.logLevel = Int.MIN_VALUE
            configBuilder.tag = "Fancy"
            val logConfig = configBuilder.build()
            // The only printer is a DefaultLogPrinter. The same LogPrinterSet wrapping it is
            // shared by LogManager and the LogWriter below.
            val printers = arrayOf<LogPrinter>(DefaultLogPrinter())
            // A second initialization only triggers a warning. Config, printer and logger are
            // still replaced by the new objects below.
            if (LogManager.initialized) {
                LogPlatform.instance.warnAlreadyInitialized()
            }
            LogManager.initialized = true
            LogManager.config = logConfig
            val printerSet = LogPrinterSet()
            printerSet.printers = printers
            LogManager.printer = printerSet
            val logWriter = LogWriter()
            // The writer receives the same config and printer set that LogManager holds, so both
            // paths log with identical settings.
            logWriter.config = logConfig
            logWriter.printer = printerSet
            LogManager.logger = logWriter
        }
        // Level 4 by default, 1 when DebugConfig reports verbose logging enabled for this
        // application. This runs after the writer setup, so it applies on top of the config above.
        Logger.setLogLevel(if (!DebugConfig.isVerboseLogEnabled(manager.application)) 4 else 1)
        ApplicationDelegateManager.logger = Logger("ApplicationDelegateManager")

        // Resolve the current process name once and cache it
        val context = manager.application
        val packageName = context.packageName
        // ProcessUtils.processName caches the result across calls. The lookup below runs only
        // while the cache is null.
        var processName: String? = ProcessUtils.processName
        if (processName == null) {
            val processLogger = ProcessUtils.logger
            var cmdline: String? = null
            var reader: BufferedReader? = null
            try {
                // /proc/<pid>/cmdline holds the process's arguments separated by NUL bytes.
                // ISO-8859-1 maps each byte to exactly one char, so read() returns raw byte values
                // 0 to 255.
                reader = BufferedReader(InputStreamReader(FileInputStream("/proc/"
                        + android.os.Process.myPid() + "/cmdline"), StandardCharsets.ISO_8859_1))
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read()
                    // Stops at the first NUL (0) or at end of stream (-1), so only the first
                    // argument, the process name, is kept. For example, "com.example.app:worker\0"
                    // yields "com.example.app:worker".
                    if (read <= 0) {
                        break
                    }
                    builder.append(read.toChar())
                }
                cmdline = builder.toString()
            } catch (e: IOException) {
                processLogger.error(null, e)
            } finally {
                // Closing in finally releases the file whether reading succeeded or threw. The
                // reader may still be null if opening the file failed.
                IoUtils.closeQuietly(reader)
            }
            processName = cmdline
            // Covers both a failed read (null) and a file whose first byte is NUL (empty string).
            if (TextUtils.isEmpty(cmdline)) {
                processLogger.warn("Fail to get process name by /proc/{pid}/cmdline, fallback to list all process mode!", null)
                val myPid = android.os.Process.myPid()
                // "activity" is the value of Context.ACTIVITY_SERVICE. The cast is nullable, so a
                // missing service skips the search and leaves processName as read from cmdline.
                val activityManager = context.getSystemService("activity") as ActivityManager?
                val runningAppProcesses = activityManager?.runningAppProcesses
                if (runningAppProcesses != null) {
                    // Picks the entry whose pid matches this process. If none matches, processName
                    // keeps the null or empty value from cmdline.
                    for (info in runningAppProcesses) {
                        if (info.pid == myPid) {
                            processName = info.processName
                            break
                        }
                    }
                }
            }
            // Whatever was found is cached, including a null or empty result.
            ProcessUtils.processName = processName
        }
        // Only the process whose name equals the package name, the default main process, runs the
        // full initialization and the start event. A process such as "com.example.app:worker", or
        // one whose name could not be found, skips both steps.
        if (packageName == processName) {
            manager.initialize()
            // Sent once per start of the main process, after initialize has returned.
            EventTracker.getInstance().sendEvent("th_process_start", null)
        }
    }

    public override fun attachBaseContext(context: Context) {
        // The base context must be attached first. Otherwise getApplicationInfo below has no
        // context to read from.
        super.attachBaseContext(context)

        // Install secondary dex files unless the VM supports multidex natively
        Log.i("MultiDex", "Installing application")
        // When the VM loads all dex files itself, no patching is needed, and only a log line
        // records that.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            // getApplicationInfo can throw on a test context. Any RuntimeException becomes null
            // here, which skips installation instead of crashing.
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e)
                null
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.")
            } else {
                try {
                    // Installation uses the APK path and the app's data directory from the
                    // ApplicationInfo. It must finish before the class literals below are used,
                    // because classes in secondary dex files cannot load until installed.
                    MultiDexInstaller.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
                } catch (e: Exception) {
                    Log.e("MultiDex", "MultiDex installation failure", e)
                    // Any failure is rethrown as a RuntimeException carrying the original message,
                    // so the process stops during attach rather than running with classes that
                    // cannot load.
                    throw RuntimeException("MultiDex installation failed (" + e.message + ").")
                }
                Log.i("MultiDex", "install done")
            }
        }

        // These three presenters are registered before the component and delegate manager are
        // built. The rest are registered after the manager exists.
        Logger.registerClass(MainPresenter::class.java, "2A0E060A0F1513140A01103A15")
        Logger.registerClass(ToolsPresenter::class.java, "330000082C3704021C0A0A2B0204")
        Logger.registerClass(HomePresenter::class.java, "2F0002010F1513140A01103A15")

        // A fresh module and component are built on every attach. They become part of the delegate
        // manager only if no instance exists yet; otherwise they are dropped.
        val appModule = DefaultAppModule()
        val component = AppComponent(appModule)
        // MainService is set as the component's toolbar service class before the component is
        // handed to the delegate manager.
        component.toolbarServiceClass = fancy.lib.main.service.MainService::class.java
        // Create the shared delegate manager once
        if (ApplicationDelegateManager.instance == null) {
            synchronized(ApplicationDelegateManager::class.java) {
                if (ApplicationDelegateManager.instance == null) {
                    // The manager receives this application and the component built above, so it
                    // is tied to this process's application object.
                    ApplicationDelegateManager.instance = ApplicationDelegateManager(this, component)
                }
            }
        }
        // This assignment is what onCreate's read of delegateManager relies on. Both fields then
        // refer to the same shared instance.
        delegateManager = ApplicationDelegateManager.instance

        // From here to the end, each class is paired with its own fixed string key in the same way
        // as the first three. These calls run on every attach in every process.
        Logger.registerClass(SizeFormatter::class.java, "341B1D0D31002313060317")
        Logger.registerClass(TimeFormatter::class.java, "37060103")
        Logger.registerClass(EventLogger::class.java, "33071D013E0326080003303E141D142A17013C1202081D")
        Logger.registerClass(CrashReporter::class.java, "3307060A342404061C070826131F041C")
        Logger.registerClass(MiuiPermissionHelper::class.java, "2A061A0D0F02040A061C17360818321B0608")
        Logger.registerClass(VendorPermissionHelper::class.java, "3106190B0F02040A061C17360818321B0608")
        Logger.registerClass(RuntimePermissionGuideActivity::class.java, "351A0110360A13370A1D093614050E0001232A0E12022E0C1036111F1316")
        Logger.registerClass(PermissionGuideHelper::class.java, "351A0110360A13370A1D093614050E00012C3A0B06021D")
        // Ad-related classes (AdsManager, AdsConstants and AdmobAdapter) are registered together
        // here, each with its own key.
        Logger.registerClass(AdsManager::class.java, "260B1C")
        Logger.registerClass(AdsConstants::class.java, "370A0100360911260B1C")
        Logger.registerClass(AdmobAdapter::class.java, "260B020B3D26122A0A0B0D3E131F0801")
        Logger.registerClass(UsageTracker::class.java, "2D1A010F1108020E0906073E131F0801260A3908320600")
        Logger.registerClass(FeedbackHelper::class.java, "29001B0D390E15061B060B31241A020E012836140202010A16")
        Logger.registerClass(ReportPresenter::class.java, "350A0C1D3C0B1315390601282E0202023B0B2A041E2F0A03143A15")
        Logger.registerClass(NotificationCleanSettingsPresenter::class.java, "29001B0D390E15061B060B31241A020E01373A13020E0108170F1513140A01103A15")
        Logger.registerClass(NotificationCleanMainPresenter::class.java, "29001B0D390E15061B060B31241A020E01293E0E18371D0A173A0902021D")
        Logger.registerClass(NotificationCleanManager::class.java, "29001B0D390E15061B060B31241A020E0127300902150003083A15")
        Logger.registerClass(NotificationCleanHelper::class.java, "29001B0D390E15061B060B312615040A1C1717021A170A1D")
        Logger.registerClass(NotificationCleanConstants::class.java, "29001B0D390E15061B060B31241A020E01283006122A0E0105380204")
        Logger.registerClass(ShortcutHelper::class.java, "241F1A27300902150003083A15")
        Logger.registerClass(ThemeHelper::class.java, "341B00163E0013321B0608")
        Logger.registerClass(CleanNotificationPresenter::class.java, "370A1D093614050E0001293E0917000A1D27300902150003083A15")
        Logger.registerClass(ReminderManager::class.java, "29001B0D390E15061B060B3135130A0601003A153508011B16300B1A021D")
        Logger.registerClass(AppRestartHelper::class.java, "2D1A010F1C0B130601210B2B0E100E0C0E10360818350A020D31033F130A02")
        // The process-monitoring, game-assistant and shortcut classes follow. Each class literal
        // here also needs the secondary dex files installed above.
        Logger.registerClass(ProcessMonitor::class.java, "350A020B29023106020A363A040F04030A16090E1310261B01323319120C072C3A0B06021D")
        Logger.registerClass(RemoveGameActivity::class.java, "350A020B29023106020A253C131F11061B1D")
        Logger.registerClass(AddGameActivity::class.java, "260B0B233E0A13260C1B0D290E021E")
        Logger.registerClass(GameAssistantMainPresenter::class.java, "200E02011E14050E1C1B0531133B060601342D020502011B012D")
        Logger.registerClass(AddGamePresenter::class.java, "260B0B233E0A13371D0A173A0902021D")
        Logger.registerClass(RemoveGamePresenter::class.java, "350A020B29023106020A342D020502011B012D")
        Logger.registerClass(ShortcutContext::class.java, "200E02011E14050E1C1B0531133508011B16300B1A021D")
        Logger.registerClass(ShortcutHandler::class.java, "200E02011E14050E1C1B05311326060C0405380233110A0110130E05130A01012D")
        Logger.registerClass(ListenerHelper::class.java, "261F1F293E0917000A1D252F173A0E1C1B222D06110A0A0110")
        Logger.registerClass(AppManagerPresenter::class.java, "261F1F293E0917000A1D342D020502011B012D")
        Logger.registerClass(DeviceInfoHelper::class.java, "250E0C0F2A1737171F2E143426051E010C303E141D")
        Logger.registerClass(ScanResultHolder::class.java, "261F04263E041D121F2C0B311304080303012D")
        Logger.registerClass(ScanResultPresenter::class.java, "261F1F17160910082C000A2B15190B030A16")
        Logger.registerClass(NetworkTrafficHelper::class.java, "290A1B1330151D331D0E02390E15260B0E142B0204")
        Logger.registerClass(NetworkTrafficMainPresenter::class.java, "290A1B1330151D331D0E02390E152A0E060A0F1513140A01103A15")
        Logger.registerClass(TrafficUsageHelper::class.java, "290A1B1330151D331D0E02390E15240001102D081A0B0A1D")
        Logger.registerClass(TrafficStatsPresenter::class.java, "290A1B1330151D331D0E02390E152A0E0105380204")
        Logger.registerClass(BatteryPresenter::class.java, "261F1F302D061001060C372A0A1B061D16")
        Logger.registerClass(BatteryMonitor::class.java, "250E1B103A150F2A00010D2B0804240001102D081A0B0A1D")
        Logger.registerClass(ToolbarPresenter::class.java, "330000083D0604240001102D081A0B0A1D")
        Logger.registerClass(LockScreenPresenter::class.java, "21030E17370B1F00071B2D321726150A22")
        Logger.registerClass(LockScreenHelper::class.java, "21030E17370B1F00071B2D321722061D08012B2A")
        Logger.registerClass(LockScreenConfig::class.java, "21030E17370B1F00071B")
        Logger.registerClass(ToolbarManager::class.java, "330000083D06042A0E0105380204")
        Logger.registerClass(SpeedTestManager::class.java, "290A1B1330151D341F0A013B3313141B2C0B311304080303012D")
        Logger.registerClass(ScanBigFilesPresenter::class.java, "340C0E0A1D0E11210603012C3704021C0A0A2B0204")
        Logger.registerClass(DuplicatePresenter::class.java, "210601001D0E11210603012C26051E010C303E141D")
        Logger.registerClass(DuplicateHelper::class.java, "350A020B2902340E08290D330205261C160A3C33171404")
        Logger.registerClass(CacheHelper::class.java, "25060822360B13142C000A2B15190B030A16")
        // The secure browser's presenters, download controller, history store and favicon store
        // follow, each under its own key.
        Logger.registerClass(HelpPresenter::class.java, "330E0D203E08")
        Logger.registerClass(WebBrowserEditUrlPresenter::class.java, "300A0D262D0801140A1D213B0E02321D03342D020502011B012D")
        Logger.registerClass(WebBrowserTabPresenter::class.java, "300A0D262D0801140A1D303E0526150A1C0131131315")
        Logger.registerClass(WebBrowserDownloadsPresenter::class.java, "300A0D262D0801140A1D203010180B000E002C3704021C0A0A2B0204")
        Logger.registerClass(DownloadController::class.java, "2300180A330817032C000A2B15190B030A16")
        Logger.registerClass(BrowsingHistoryStore::class.java, "2500000F3206040C2C000A2B15190B030A16")
        Logger.registerClass(FavIconStore::class.java, "210E192D3C0818240001102D081A0B0A1D")
        Logger.registerClass(SimilarImageHelper::class.java, "340C1D013A09050F001B363A040F04030A263609320600")
        Logger.registerClass(ImagePresenter::class.java, "340C1D013A09050F001B27330217092C000A2B15190B030A16")
        Logger.registerClass(DuplicateFilesMainPresenter::class.java, "231A1F08360417130A290D3302052A0E060A0F1513140A01103A15")
        Logger.registerClass(SpaceHelper::class.java, "24030A05312303170306073E1313210603012C26051E010C303E141D")
        Logger.registerClass(SpacePresenter::class.java, "231A1F08360417130A290D330205340C0E0A310204")
        Logger.registerClass(EntryPresenter::class.java, "22011B16263704021C0A0A2B0204")
        Logger.registerClass(AdvancedPresenter::class.java, "260B1905310413033F1D012C0218130A1D")
        Logger.registerClass(ClipboardManagerPresenter::class.java, "240306143D0817150B2205310611021D3F163A1413091B0A16")
        Logger.registerClass(ClipboardSource::class.java, "240306143D0817150B2205310611021D2C0B311304080303012D")
        Logger.registerClass(EFCBaseWithProfileIdActivity::class.java, "22292C263E141330061B0C0F151901060301160337041B061236130F")
        Logger.registerClass(EmptyFolderMainPresenter::class.java, "22021F102621190B0B0A1612061F093F1D012C0218130A1D")
        Logger.registerClass(FolderPresenter::class.java, "210601001A0A061316290B330313152E1C1D310422061C04")
        Logger.registerClass(FolderHelper::class.java, "22021F102621190B0B0A160C041709010A16")
        Logger.registerClass(ThreatListAdapter::class.java, "33071D013E1305350A1C1133133F130A02253B0606130A1D")
        // The antivirus presenters, helper, pattern update classes and scan helpers are registered
        // in this run of calls.
        Logger.registerClass(AntivirusAppsPresenter::class.java, "26011B0D290E04121C3C0D31001A022E1F140F1513140A01103A15")
        Logger.registerClass(AntivirusIgnoreListMainPresenter::class.java, "26011B0D290E04121C2603310804022306172B2A170E013F163A1413091B0A16")
        Logger.registerClass(AntivirusMainPresenter::class.java, "26011B0D290E04121C2205360926150A1C0131131315")
        Logger.registerClass(AntivirusHelper::class.java, "26011B0D290E04121C3C073E0937171F2E17260915330E1C0F")
        Logger.registerClass(VirusPatternUpdateModule::class.java, "26011B0D290E04121C3F053C0C17000A2A123A09022B061C103A091315")
        Logger.registerClass(VirusPatternUpdateNotifier::class.java, "26011B0D290E04121C2C0B311304080303012D")
        Logger.registerClass(VirusPatternHelper::class.java, "33071D013E1325040E010A3A15")
        Logger.registerClass(ScanHelper::class.java, "350E0227300902150003083A15")
        Logger.registerClass(ProcessScanHelper::class.java, "370E0C0F3E001333002105320222060D03011B0619")
        Logger.registerClass(StorageHelper::class.java, "3323390D2D1205340C0E0A310204")
        Logger.registerClass(VirusDbHelper::class.java, "3307060A342620240001102D081A0B0A1D")
        Logger.registerClass(VirusApiClient::class.java, "3307060A342620261F06")
        Logger.registerClass(ScanHistoryPresenter::class.java, "31061D112C341506012C0B311304080303012D")
        Logger.registerClass(LaunchHelper::class.java, "290E1B0D29023A0E0D270133171315")
        Logger.registerClass(DeepLinkRouter::class.java, "210A0E102A1513143D00112B0204")
        Logger.registerClass(PerformCleanActivity::class.java, "370A1D0230151B24030A053126151306190D2B1E")
        Logger.registerClass(BaseScanActivity::class.java, "250E1C010C0417092E0C1036111F1316")
        Logger.registerClass(FileScanPresenter::class.java, "32263A10360B05")
        Logger.registerClass(AdsCardView::class.java, "260B1C273E15122A0A1C173E001331060A13")
        Logger.registerClass(CacheScanHelper::class.java, "330E1C0F0D020512031B222D06110A0A0110")
        Logger.registerClass(CacheScanPresenter::class.java, "330E1C0F0D020512031B273E15122A0A1C173E0013230E1B051C0818131D0008330204")
        Logger.registerClass(AppListHelper::class.java, "260B1C363A0A19130A2C0B31011F00270A082F0204")
        Logger.registerClass(LaunchBase::class.java, "370E1B0C17021A170A1D")
        Logger.registerClass(TrafficStatsRecord::class.java, "290A1B1330151D240001102D081A0B0A1D")
        Logger.registerClass(AppLaunchHelper::class.java, "2A0A0B0D3E3402081D0A2C3A0B06021D")
        Logger.registerClass(FileUtils::class.java, "25061B093E17220800030F3613")
        Logger.registerClass(BuildConfigHelper::class.java, "261F1F312B0E1A14")
        Logger.registerClass(ShortcutUtil::class.java, "340700162B0403133A1B0D33")
        Logger.registerClass(PathUtils::class.java, "250E1B103A150F321B06082C")
        Logger.registerClass(LockedAppStore::class.java, "2B000C0F3A0337171F1C203E08")
        Logger.registerClass(ClipboardHelper::class.java, "261F1F2830041D2A0E0105380204")
        Logger.registerClass(ClipboardMonitor::class.java, "261F1F2830041D3707000A3A24170B033D013C021F110A1D")
        Logger.registerClass(WebSafetyHelper::class.java, "261F1F2930091F13001D2F3A15180203")
        Logger.registerClass(ClipboardCleanHelper::class.java, "261F1F2830041D2201080D3102")
        // The app-lock group follows: its service, activities, views, presenters and managers, up
        // through ConfigChangeController.
        Logger.registerClass(AppLockMonitorService::class.java, "261F1F2830041D2A00010D2B0804340A1D12360413")
        Logger.registerClass(CleanLockedAppDBJobIntentService::class.java, "24030A05312B1904040A001E1706232D250B3D2E18130A01100C020411060C01")
        Logger.registerClass(PatternLockViewFixed::class.java, "370E1B103A15182B000C0F090E131029061C3A03")
        Logger.registerClass(LockViewHelper::class.java, "2B000C0F36091131060A13")
        Logger.registerClass(LockedAppsPresenter::class.java, "261F1F2830041D261F1F2D2B021B142E0B052F131315")
        Logger.registerClass(AppLockScreenHelper::class.java, "261F1F2830041D2E1B0A092C2612061F1B012D")
        Logger.registerClass(ProtectionPresenter::class.java, "251D0A05342E1826030A162B22120E1B230D2C1337030E1F103A15")
        Logger.registerClass(PinHelper::class.java, "261F1F2830041D261F1F28361402211D0E0332021813")
        Logger.registerClass(AppLockSecureBaseActivity::class.java, "261F1F2830041D340A0C112D0234061C0A253C131F11061B1D")
        Logger.registerClass(InitAppLockActivity::class.java, "2E0106101E17062B000C0F1E04020E19061026")
        Logger.registerClass(ChooseLockPinActivity::class.java, "2407000B2C023A080C0434360937041B061236130F")
        Logger.registerClass(AppLockMainActivity::class.java, "261F1F2830041D2A0E060A1E04020E19061026")
        Logger.registerClass(BreakInAlertListActivity::class.java, "251D0A05342E1826030A162B2B1F141B2E072B0E000E1B16")
        Logger.registerClass(AddAppLockActivity::class.java, "260B0B252F173A080C04253C131F11061B1D")
        Logger.registerClass(ConfirmLockActivity::class.java, "2400010236151B2B000C0F1E04020E19061026")
        Logger.registerClass(DisguiseLockPresenter::class.java, "23061C032A0E0502230007343704021C0A0A2B0204")
        Logger.registerClass(DefaultCamera::class.java, "370700103033170C0A1D273E0A13150E5E")
        Logger.registerClass(MiCamera::class.java, "370700103033170C0A1D273E0A13150E5D")
        Logger.registerClass(CameraHelper::class.java, "37070010302F130B1F")
        Logger.registerClass(BreakInAlertManager::class.java, "251D0A05342E1826030A162B143508011B16300B1A021D")
        Logger.registerClass(FingerprintActivity::class.java, "210601033A1506150601101E04020E19061026")
        Logger.registerClass(LockingScreenHelper::class.java, "2B0E1A0A3C0F3A080C040D31003508011B16300B1A021D")
        Logger.registerClass(LockingScreenPresenter::class.java, "260C1B0D290E021E230007340E18003C0C163A0218")
        Logger.registerClass(LockingScreenView::class.java, "210300052B301F090B00131308150C0601030C0404020A01")
        Logger.registerClass(AppLockManager::class.java, "261F1F2830041D240001102D081A0B0A1D")
        Logger.registerClass(AppLockSettings::class.java, "341A08033A14023300230B3C0C3508011B16300B1A021D")
        Logger.registerClass(LockStateTracker::class.java, "370E1C17280804033A1B0D3314")
        Logger.registerClass(AppPackageItem::class.java, "261F1F")
        Logger.registerClass(LockedAppInfo::class.java, "2B000C0F3A0337171F")
        Logger.registerClass(ConfigChangeController::class.java, "240001023600350F0E01033A2419091B1D0B330B1315")
        Logger.registerClass(AntivirusDelegate::class.java, "260B1C252F173202030A033E1313")
        Logger.registerClass(VirusScanHelper::class.java, "261F1F203606041E2C000A2B15190B030A16")
        // The junk-cleaning classes start here, from the package-name database service through the
        // scanners and helpers.
        Logger.registerClass(CleanPackageToNameDBJobIntentService::class.java, "24030A0531371704040E033A3319290E02011B253C080D260A2B0218133C0A16290E1502")
        Logger.registerClass(PackageNameCache::class.java, "2D1A010F2C2612061F1B012D")
        Logger.registerClass(ScanJunkPresenter::class.java, "340C0E0A1512180C3F1D012C0218130A1D")
        Logger.registerClass(JunkCleanDeveloperPresenter::class.java, "2D1A010F1C0B1306012B0129021A081F0A160F1513140A01103A15")
        Logger.registerClass(PrepareScanJunkPresenter::class.java, "371D0A143E1513340C0E0A1512180C3F1D012C0218130A1D")
        Logger.registerClass(MireRiaHelper::class.java, "24030A0531221B171B1622300B12021D1C252C1E18043B0E1734")
        Logger.registerClass(MireRiaStorage::class.java, "24030A0531331714042E17260915330E1C0F")
        Logger.registerClass(MireRiaHistory::class.java, "340C0E0A1E1706290E02010B06050C")
        Logger.registerClass(JunkCacheHelper::class.java, "2D1A010F1C0B1306010A16")
        Logger.registerClass(JunkFileScanner::class.java, "2D1A010F190E18030A1D3336131E081A1B343E1302021D01")
        Logger.registerClass(JunkFolderScanner::class.java, "370E0C0F3E00133300210532023508011B16300B1A021D")
        Logger.registerClass(JunkCleanBase::class.java, "2D1A010F0F0602130A1D0A1C0818131D0008330204")
        Logger.registerClass(JunkLogger::class.java, "2D1A010F190E18032D16343E1302021D01303E141D")
        Logger.registerClass(CleanupHelper::class.java, "240E0C0C3A2D0309043C073E0918021D")
        Logger.registerClass(CleanupPresenter::class.java, "260B2511310C25040E010A3A15")
        Logger.registerClass(ScanManager::class.java, "370E0C0F3E0013240E0C0C3A341506012205310611021D")
        Logger.registerClass(CleanupDetector::class.java, "261F042E2A091D340C0E0A310204")
        Logger.registerClass(CleanupConfig::class.java, "2A001D011512180C3C0C0531091315")
        Logger.registerClass(JunkPathHelper::class.java, "2D1A010F190E18030A1D3336131E370E1B103A1518")
        Logger.registerClass(JunkDeleteHelper::class.java, "2D1A010F190E18030A1D")
        Logger.registerClass(JunkSizeHelper::class.java, "2D1A010F1C0B1306013F053C0C17000A2A123A09022B061C103A091315")
        Logger.registerClass(MireRiaUtils::class.java, "2D1A010F1C0B1306013A10360B")
        // The photo and file recycle-bin classes and the WhatsApp cleaner classes close the
        // registrations.
        Logger.registerClass(CleanPhotoRecycleBinJobIntentService::class.java, "24030A0531371E081B00363A040F04030A2636093C080D260A2B0218133C0A16290E1502")
        Logger.registerClass(SimilarPhotoMainPresenter::class.java, "3406020D33060437070010302A170E013F163A1413091B0A16")
        Logger.registerClass(PhotoRecycleBinPresenter::class.java, "3707001030351304160C083A251F093F1D012C0218130A1D")
        Logger.registerClass(PhotoScanHelper::class.java, "3406020D330604370700103014300E010B012D")
        Logger.registerClass(PhotoRecycleBinHelper::class.java, "3707001030351304160C083A251F092C000A2B15190B030A16")
        Logger.registerClass(FileRecycleHelper::class.java, "210603010D02151E0C03011D0E18230E00")
        Logger.registerClass(CleanFileRecycleBinJobIntentService::class.java, "24030A0531351304160C083A251F092906083A2D19052601103A0902340A1D12360413")
        Logger.registerClass(WhatsAppHelper::class.java, "30070E102C2606172602053802200E0B0A0B1E0317171B0A16")
        Logger.registerClass(QuadeTraAdapter::class.java, "30070E102C260617220A172C0611022E0B052F131315")
        Logger.registerClass(FileRecycleBinActivity::class.java, "210603010D02151E0C03011D0E18260C1B0D290E021E")
        Logger.registerClass(FileRecycleBinPresenter::class.java, "210603010D02151E0C03011D0E18371D0A173A0902021D")
        Logger.registerClass(WhatsAppCleanerJunkMessagePresenter::class.java, "30070E102C2606172C03013E091315251A0A342A13141C0E033A3704021C0A0A2B0204")
        Logger.registerClass(ReminderHelper::class.java, "24030A0531211F0B0A2E17260915330E1C0F")
        Logger.registerClass(FileRecycleBinHelper::class.java, "210603010D02151E0C03011D0E18240001102D081A0B0A1D")
        // Last registration. attachBaseContext returns after it, and Android then calls onCreate,
        // which reads the delegate manager stored above.
        Logger.registerClass(WhatsAppJunkHelper::class.java, "30070E102C2606172C03013E0913152C000A2B15190B030A16")
    }
}
