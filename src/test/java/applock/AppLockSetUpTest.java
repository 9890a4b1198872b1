/*
 * Walks the whole first-use app-lock set-up: the main screen sends a first visit to the app
 * picker, the picker leads to pattern set-up, and drawing the same pattern twice finishes it.
 * Afterwards the pin hash, lock type and enabled flag are stored in the "app_lock" preferences,
 * the chosen app is locked, and the main screen is started. Singletons are cleared before the
 * test, and a polling helper waits on the asynchronous steps.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import java.util.Arrays;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.InitAppLockActivity;
import fancy.lib.applock.ui.activity.InitLockPatternActivity;
import lockedappinfo.AppPackageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.LauncherApps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockSetUpTest {
    @Before
    public void resetSingletons() {
        // Each test gets a new application; the singletons must not keep the previous one's database.
        AppLockManager.instance = null;
        BreakInAlertManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    /**
     * The set-up writes the pin hash and the enabled flag into these preferences.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_lock", 0);
    }

    /**
     * Polls for up to five seconds, 20 ms apart, and drains the main looper between checks.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean isLocked(String packageName) {
        return AppLockManager.getInstance(RuntimeEnvironment.getApplication()).getLockedAppPackages().contains(new AppPackageItem(packageName));
    }

    @Test
    public void setUpLocksTheChosenAppsWithThePatternDrawnTwice() throws Exception {
        // The tools entry opens the main screen, which sends a first visit to the set-up.
        AppLockMainActivity entry = Robolectric.buildActivity(AppLockMainActivity.class).create().get();
        // The screen is only created; on a first visit that already finishes it and starts the
        // set-up.
        assertTrue(entry.isFinishing());
        assertEquals(InitAppLockActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        LauncherApps.plant("com.example.chat");
        InitAppLockActivity pick = Robolectric.buildActivity(InitAppLockActivity.class).setup().get();
        // The enable button turning on is the sign that the app list has loaded.
        waitUntil(pick.enableButton::isEnabled);
        pick.appsAdapter.toggle(0);
        pick.enableButton.performClick();
        assertEquals(InitLockPatternActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());
        InitLockPatternActivity activity = Robolectric.buildActivity(InitLockPatternActivity.class).setup().get();
        // The first call draws the pattern and the second confirms it; cells 0, 1, 2 and 5 give
        // the pin "0125".
        activity.patternView.listener.onPatternDetected(Arrays.asList(0, 1, 2, 5));
        activity.patternView.listener.onPatternDetected(Arrays.asList(0, 1, 2, 5));
        waitUntil(activity::isFinishing);

        // The stored hash must equal encodePin of the same digits.
        assertEquals(AppLockConfig.encodePin("0125"), prefs().getString("pattern_code_hash", null));
        // Lock type 1 is recorded for a pattern.
        assertEquals(1, locktype.LockTypeProvider.getLockType(RuntimeEnvironment.getApplication()));
        assertTrue(prefs().getBoolean("lock_enabled", false));
        assertTrue(isLocked("com.example.chat"));
        // After set-up the flow goes on to the main app-lock screen.
        assertEquals(AppLockMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
