/*
 * Tests AntivirusMainPresenter directly, with RecordingView in place of a screen and the plain
 * Application instead of MainApplication. Fake apps are installed with real APK files in the cache
 * directory, and detections come from extra entries written through AntivirusController. scan()
 * starts the presenter's scan, waits on its scan thread, then idles the main looper so results
 * posted there reach the view. @Before clears the controller singleton so each test's controller
 * is built on that test's application.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import app.antivirus.view.ThreatScanView;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.ThreatData;
import fancy.lib.antivirus.ui.presenter.AntivirusMainPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import scan.ScanResult2;

import virusscan.AntivirusController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AntivirusScanTest {
    /** Records what the presenter shows. */
    static class RecordingView implements ThreatScanView {
        /**
         * The view hands the presenter the Robolectric application as its context.
         */
        final Context context = RuntimeEnvironment.getApplication();
        /**
         * Set by showDetail; scan() treats a null here as a scan that never reported.
         */
        ScanResult2 detail;
        /**
         * The last item passed to showRiskItem, which is the presenter's request to uninstall an
         * app.
         */
        RiskThreatData uninstallAsked;
        /**
         * Each showThreat call appends here, so its size counts the threats reported as removed.
         */
        final List<ThreatData> removed = new ArrayList<>();
        /**
         * Set by scan() after it returns, so tests can go on driving the same presenter.
         */
        AntivirusMainPresenter presenter;

        public Context getContext() { return context; }
        public void showDetail(ScanResult2 r) { detail = r; }
        public void showRiskItem(RiskThreatData r) { uninstallAsked = r; }
        public void showThreat(ThreatData t) { removed.add(t); }
        public void showScanStarted() {}
        public void updateScanCount(int c) {}
        public void showRiskPrompt() {}
        public void showThreatCount(int c) {}
        public void showFileScanProgress(int c) {}
        public void showRiskCount(int c) {}
        public void showIgnoredCount(int c) {}
        public void showDeletedCount(int c) {}
        public void showFixedCount(int c) {}
        public void showResultEmpty() {}
        public void showSafeCount(int c) {}
        public void showStatus(String s) {}
        public void showScanPrompt() {}
        public void showUninstalledCount(int c) {}
        public void showScanDone() {}
        public void showTotalCount(int c) {}
        public void showCleanDone() {}
        public void showWarning(int c) {}
    }

    /**
     * Writes the package name as the APK contents, so each fake APK is a real, distinct file.
     * sourceDir points to it so code reading the app's file finds it.
     */
    private static void install(String pkg) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getCacheDir(), pkg + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(pkg.getBytes(StandardCharsets.UTF_8));
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /**
     * join(20000) returns after 20 seconds even if the thread is still running; the assertNotNull
     * on detail then fails instead of the test hanging.
     */
    private static RecordingView scan(boolean deep) throws Exception {
        RecordingView view = new RecordingView();
        AntivirusMainPresenter presenter = new AntivirusMainPresenter();
        presenter.attachView(view);
        presenter.startScan(deep);
        presenter.scanThread.join(20000);
        // Results the scan thread posted to the main looper only reach the view once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.detail);
        view.presenter = presenter;
        return view;
    }

    @Before
    public void freshSingletons() {
        // Each test has its own application and files.
        AntivirusController.instance = null;
    }

    @Test
    public void patternListedAppIsFoundAndRemovedOnRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        install("com.example.clean");
        install("com.example.trojan");
        AntivirusController controller = AntivirusController.getInstance(context);
        // The current pattern map is extended rather than replaced, then saved with version one
        // higher; the assertion requires the update to be accepted.
        Map<String, String> patterns = controller.loadPatterns();
        patterns.put("com.example.trojan", "Android.Trojan.Test");
        assertTrue(controller.updatePatterns(controller.getPatternVersion() + 1, patterns));

        RecordingView view = scan(false);
        // Of the two installed packages, only the one added to the patterns counts as a risk, and
        // its description is the pattern's name.
        assertEquals(1, view.detail.getRiskCount());
        RiskThreatData threat = view.detail.apps.get(0);
        assertEquals("com.example.trojan", threat.packageName);
        assertEquals("Android.Trojan.Test", threat.description);

        // The user confirms removal: the system uninstaller is asked, then the app is gone.
        view.presenter.showThreatUninstalled(threat);
        // For an app threat the presenter only asks the view to uninstall; the app stays installed
        // until the system removes it.
        assertEquals(threat, view.uninstallAsked);
        // While the package is still installed, the recheck reports nothing removed; after
        // deletePackage, the same recheck reports exactly one.
        view.presenter.recheckRiskThreatUninstalled();
        assertTrue(view.removed.isEmpty());
        shadowOf(context.getPackageManager()).deletePackage("com.example.trojan");
        view.presenter.recheckRiskThreatUninstalled();
        assertEquals(1, view.removed.size());
    }

    @Test
    public void cleanDeviceGivesNoThreats() throws Exception {
        install("com.example.clean");
        assertEquals(0, scan(false).detail.getRiskCount());
    }

    @Test
    public void deepScanFindsAListedFileAndDeletesIt() throws Exception {
        // The test file goes in external storage, the area the deep scan searches.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // The EICAR test file: its MD5 is on the list the app ships.
        File file = new File(dir, "eicar.com");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*".getBytes(StandardCharsets.US_ASCII));
        }
        // The quick scan must not look at files, so the count is 0; only the deep scan finds the
        // file.
        assertEquals(0, scan(false).detail.files.size());
        RecordingView view = scan(true);
        assertEquals(1, view.detail.files.size());
        // For a file threat the same presenter call deletes the file directly and reports one
        // removal.
        view.presenter.showThreatUninstalled(view.detail.files.get(0));
        assertFalse(file.exists());
        assertEquals(1, view.removed.size());
    }
}
