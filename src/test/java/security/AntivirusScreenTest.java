/*
 * Plants a package the patterns flag, opens the antivirus route from a host activity, and follows
 * it to AntivirusMainActivity using the intents each step records. The scan runs off the main
 * thread, so the test polls the threat list until the package name shows or 20 seconds pass.
 * tearDown clears the AntivirusController singleton so a later test builds its own.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.DeepLinkRouter;

import fancy.clean.MainApplication;
import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;

import fancyclean.security.battery.phonemaster.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import virusscan.AntivirusController;

/** The antivirus screen itself, started as AntivirusEngineReadyActivity starts it, shows a planted threat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AntivirusScreenTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /**
     * The controller is a static singleton, so it would outlive this test's application if left
     * set.
     */
    @After
    public void tearDown() {
        AntivirusController.instance = null;
    }

    /**
     * Depth-first search through the view tree: returns true at the first TextView whose text
     * contains the string, and false when no descendant matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void plantedThreatIsShownOnTheScreen() throws Exception {
        // Also cleared before use, in case an earlier test in this JVM left a controller bound to
        // another application.
        AntivirusController.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        String pkg = "com.example.trojan";
        // The APK file has the package name as its contents, so the installed app has a real file
        // behind sourceDir.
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
        AntivirusController controller = AntivirusController.getInstance(context);
        Map<String, String> patterns = controller.loadPatterns();
        patterns.put(pkg, "Android.Trojan.Test");
        // Version one higher than the current one; the assertion requires the update to be
        // accepted.
        assertTrue(controller.updatePatterns(controller.getPatternVersion() + 1, patterns));

        // The tile's route: "antivirus" -> PrepareScanVirusActivity -> AntivirusEngineReadyActivity,
        // whose quick-scan choice starts AntivirusMainActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // open returns true when the router handles the route; the start it records must go to
        // PrepareScanVirusActivity.
        assertTrue(DeepLinkRouter.open("antivirus", host, null));
        assertEquals(PrepareScanVirusActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Built without an intent. startScan(false) picks the quick scan, which records the start
        // of AntivirusMainActivity.
        AntivirusEngineReadyActivity ready = Robolectric.buildActivity(AntivirusEngineReadyActivity.class).setup().get();
        ready.startScan(false);
        Intent intent = shadowOf(ready).getNextStartedActivity();
        assertEquals(AntivirusMainActivity.class.getName(), intent.getComponent().getClassName());
        // Replaying the recorded intent builds the main screen exactly as the engine-ready screen
        // asked for it.
        AntivirusMainActivity activity = Robolectric.buildActivity(AntivirusMainActivity.class, intent).setup().get();
        View list = activity.findViewById(R.id.rv_threats);
        // The deadline uses wall-clock time because the scan runs on a real thread. Each pass
        // sleeps 50 ms for that thread, then advances the main looper by 500 ms so posted updates
        // reach the list.
        long deadline = System.currentTimeMillis() + 20000;
        while (!shows(list, pkg) && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // By the time the row shows, the state text must read text_threat_danger; the row check is
        // repeated to give a clear failure if the deadline passed first.
        assertEquals(activity.getString(R.string.text_threat_danger), activity.threatStateText.getText().toString());
        assertTrue("threat row shown", shows(list, pkg));
    }
}
