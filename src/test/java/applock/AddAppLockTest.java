/*
 * Checks that picking an app on the add-app-lock screen and saving it puts that app in the locked
 * list. The singletons are cleared before each test so they bind to the new application. A polling
 * helper waits for the asynchronous list load and the save while it drains the main looper.
 */
package applock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import fancy.lib.applock.ui.activity.AddAppLockActivity;
import lockedappinfo.AppPackageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.LauncherApps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddAppLockTest {
    @Before
    public void resetSingletons() {
        // Each test gets a new application; the singletons must not keep the previous one's database.
        AppLockManager.instance = null;
        BreakInAlertManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_lock", 0);
    }

    /**
     * Polls every 20 ms for at most 5000 ms and idles the main looper each round so results posted
     * back from worker threads are delivered; on timeout it returns quietly and the next assertion
     * reports the failure.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean isLocked(String packageName) {
        // A new AppPackageItem is built for the lookup, so the contains check compares by the
        // item's equality.
        return AppLockManager.getInstance(RuntimeEnvironment.getApplication()).getLockedAppPackages().contains(new AppPackageItem(packageName));
    }

    @Test
    public void addAppsSavesTheSelection() throws Exception {
        // Plants one launcher app so the list has exactly one row to pick.
        LauncherApps.plant("com.example.notes");

        ActivityController<AddAppLockActivity> controller = Robolectric.buildActivity(AddAppLockActivity.class).setup();
        AddAppLockActivity activity = controller.get();
        waitUntil(() -> activity.adapter.getItemCount() > 0);
        // Save stays disabled until a row is selected.
        assertFalse(activity.saveButton.isEnabled());
        activity.adapter.toggle(0);
        assertTrue(activity.saveButton.isEnabled());
        activity.saveButton.performClick();
        // The save completes asynchronously; the activity finishing marks that the locked list was
        // written.
        waitUntil(activity::isFinishing);
        assertTrue(isLocked("com.example.notes"));
    }
}
