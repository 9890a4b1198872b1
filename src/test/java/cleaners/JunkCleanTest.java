/*
 * Checks junk cleaning from scan to result. A fake installed app gets a 3 MiB cache file, and the
 * scan screen is expected to list it and pre-check it. The cleaning screen, started from the scan
 * screen's Intent, deletes the file but keeps the cache folder. Looper time is then advanced by
 * hand to step through the result animation, and a second test checks that a tap on the common
 * dialog closes its screen.
 */
package cleaners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import fancy.lib.junkclean.ui.activity.CleanCommonDialogActivity;
import fancy.lib.junkclean.ui.activity.CleanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    /**
     * Polls for up to five seconds: it sleeps 20 ms, then idles the main looper so posted results
     * run. At the deadline it stops without failing.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void appCacheIsFoundAndCleaned() throws Exception {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        // The package is registered with the shadow package manager so the app counts as installed
        // when the scan runs.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        File cache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.game/cache");
        cache.mkdirs();
        File junk = new File(cache, "thumbs.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3 * 1024 * 1024 = 3,145,728 bytes. The size label is expected to show this as "3.0
            // MB", and the cleaning screen receives it as totalSize.
            out.write(new byte[3 * 1024 * 1024]);
        }

        ScanJunkActivity scan = Robolectric.buildActivity(ScanJunkActivity.class).setup().get();
        waitUntil(() -> scan.scanFinished);
        assertEquals(1, scan.junkAdapter.getCount());
        assertTrue(scan.junkList.isItemChecked(0));
        assertEquals("3.0 MB", scan.sizeTextView.getText().toString());
        scan.actionButton.performClick();
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(CleanJunkActivity.class.getName(), next.getComponent().getClassName());

        CleanJunkActivity clean = Robolectric.buildActivity(CleanJunkActivity.class, next).setup().get();
        assertEquals(3 * 1024 * 1024, clean.totalSize);
        waitUntil(() -> clean.cleanDone);
        assertFalse(junk.exists());
        assertTrue(cache.exists());
        // idleFor advances the main looper's clock and runs the delayed tasks. After 3 s the
        // result text is visible and the size reads 0.00, and one more second lets the sweep reach
        // full progress 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, clean.resultTextView.getVisibility());
        assertEquals("0.00", clean.totalSizeTextView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the result is swept once", 1f, clean.junkCleaningView.sweepView.progress, 0f);
    }

    @Test
    public void commonDialogClosesItsScreen() {
        CleanCommonDialogActivity activity = Robolectric.buildActivity(CleanCommonDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up only after idling, because its add runs on the main looper. A
        // click on its root view should finish the activity.
        activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment").requireView().performClick();
        assertTrue(activity.isFinishing());
    }
}
