/*
 * Drives the app's new-install and scheduled-scan paths end to end under Robolectric. The install
 * helper registers a package whose APK path is a cache file holding the given text. A
 * package-added broadcast, or the saved intent of the scan alarm, then sets off the app's own
 * receivers. A polling helper waits for the activity those receivers start, and each test checks
 * what that activity or its follow-up action produced. The scheduled-scan test relies on the alarm
 * having been queued when the application started, before the test body runs.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import applock.AppLockManager;

import fancy.clean.MainApplication;
import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;
import fancy.lib.applock.ui.activity.RecommendToLockDialogActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import lockedappinfo.AppPackageItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import start.LauncherApps;
import start.MainApplicationReset;

import virusscan.AntivirusController;
import virusscan.VirusScanHelper;

/** A newly installed app is scanned (a flagged one opens the realtime screen, a clean one is offered for locking); the daily scan finds a planted threat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NewAppScanTest {
    /** The EICAR test string, whose MD5 the shipped pattern list flags. */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /**
     * The instances are static, so without this the controller and lock manager made with an
     * earlier test's application would carry over into this one.
     */
    @Before
    public void freshSingletons() {
        // Each test has its own application, files and databases.
        AntivirusController.instance = null;
        AppLockManager.instance = null;
    }

    /**
     * Registers a fake installed package and returns the application context. Whatever reads
     * sourceDir sees exactly the UTF-8 bytes of apkContent, so passing the test string makes the
     * package look infected and passing "clean" does not. nonLocalizedLabel is the label later
     * expected on screens and in intent extras.
     */
    private static Context install(String pkg, String label, String apkContent) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(apkContent.getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        // After this, lookups of pkg through the package manager find the info, so the install
        // must come before the broadcast that names the package.
        shadowOf(context.getPackageManager()).installPackage(info);
        return context;
    }

    /**
     * Polls for up to 100 rounds, each idling the main looper and then sleeping 100 ms, which
     * gives background work about ten seconds to start an activity. It returns the first started
     * intent, or null on timeout, which the callers' assertNotNull then reports.
     */
    private static Intent awaitStartedActivity(Context context) throws Exception {
        for (int i = 0; i < 100; i++) {
            // Idling runs the callbacks that workers posted to the main thread, which is where a
            // finished scan would start its activity. The sleep that follows gives those workers
            // time to run.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void flaggedNewAppOpensTheRealtimeScreen() throws Exception {
        Context context = install("com.example.bad", "Bad Torch", EICAR);
        // Drops activities started earlier, so the poll can only return what this broadcast
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The "package:" URI carries the package name in the form the platform uses for package
        // broadcasts.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.bad")));

        Intent started = awaitStartedActivity(context);
        assertNotNull(started);
        assertEquals(RealtimeVirusDetectedActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent runs the activity's full lifecycle with that intent's
        // extras, so its views show what the receiver put into the intent.
        RealtimeVirusDetectedActivity screen = Robolectric.buildActivity(RealtimeVirusDetectedActivity.class, started).setup().get();
        assertEquals("Bad Torch", ((TextView) screen.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("EICAR-Test-File", ((TextView) screen.findViewById(R.id.tv_virus_name)).getText().toString());
    }

    @Test
    public void cleanNewAppIsOfferedForLockingAndLockLocksIt() throws Exception {
        Context context = install("com.example.notes", "Notes", "clean");
        LauncherApps.plant("com.example.notes");
        // commit() writes synchronously, so the "lock_enabled" flag is already stored when the
        // broadcast is handled.
        context.getSharedPreferences("app_lock", 0).edit().putBoolean("lock_enabled", true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));

        Intent started = awaitStartedActivity(context);
        assertNotNull(started);
        // The recommend dialog receives the label from install under the "app_name" extra.
        assertEquals("Notes", started.getStringExtra("app_name"));
        RecommendToLockDialogActivity dialogActivity = Robolectric.buildActivity(RecommendToLockDialogActivity.class, started).setup().get();
        // Lets the activity's pending fragment transaction run, so that the dialog fragment can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) dialogActivity.getSupportFragmentManager().findFragmentByTag("RecommendToLockDialogFragment");
        dialog.getDialog().findViewById(R.id.btn_positive).performClick();
        // Runs the work posted by the click before the locked packages are read.
        shadowOf(Looper.getMainLooper()).idle();
        // contains compares with equals, so this holds only if an AppPackageItem built from the
        // same package name equals the stored one.
        assertTrue(AppLockManager.getInstance(context).getLockedAppPackages().contains(new AppPackageItem("com.example.notes")));
    }

    @Test
    public void scheduledScanIsQueuedAtStartAndFindsAPlantedThreat() throws Exception {
        // Only the package is installed here; the alarm under test was scheduled during
        // application start.
        Context context = install("com.example.worm", "Worm", EICAR);
        // The alarm manager the start scheduled through (its helper keeps the application it was made with).
        Context helperContext = VirusScanHelper.getInstance(context).context;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) helperContext.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm scan = null;
        // Looks through every scheduled alarm and keeps the last one whose saved intent targets
        // ScanReceiver. Alarms with an implicit intent have no component and are skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && VirusScanHelper.ScanReceiver.class.getName().equals(intent.getComponent().getClassName())) {
                scan = alarm;
            }
        }
        assertNotNull(scan);
        // The alarm must repeat at the helper's own interval constant.
        assertEquals(VirusScanHelper.SCAN_INTERVAL, scan.interval);

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The system delivers the alarm's intent as a broadcast.
        context.sendBroadcast(shadowOf(scan.operation).getSavedIntent());
        Intent started = awaitStartedActivity(context);
        assertNotNull(started);
        // The realtime screen is told which package to show through EXTRA_PACKAGE_NAME.
        assertEquals("com.example.worm", started.getStringExtra(RealtimeVirusDetectedActivity.EXTRA_PACKAGE_NAME));
    }
}
