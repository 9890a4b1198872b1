/*
 * Locks one app, opens the app-lock debug screen from the developer console, and taps Reset until
 * the locked list is empty. The manager singleton is rebuilt against this test's application and
 * kept, so its list can be polled after the tap.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import fancy.lib.applock.ui.activity.AppLockDeveloperActivity;
import fancy.lib.main.ui.activity.developer.DeveloperActivity;
import fancyclean.security.battery.phonemaster.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The developer console opens the app-lock debug screen, whose Reset clears the locked apps. */
@RunWith(RobolectricTestRunner.class)
public class AppLockDeveloperResetTest {
    @Test
    public void consoleOpensAppLockResetWhichClearsLockedApps() throws Exception {
        // Clearing the singleton makes getInstance build the manager for this test's application.
        AppLockManager.instance = null;
        AppLockManager manager = AppLockManager.getInstance(RuntimeEnvironment.getApplication());
        manager.insertLockedApps(Collections.singletonList("com.example.notes"));
        assertEquals(1, manager.getLockedAppPackages().size());

        DeveloperActivity console = Robolectric.buildActivity(DeveloperActivity.class).setup().get();
        // In the console's list, the row with view id 5 starts the app-lock debug screen.
        console.findViewById(R.id.tl_main).findViewById(5).performClick();
        Intent next = shadowOf(console).getNextStartedActivity();
        assertEquals(AppLockDeveloperActivity.class.getName(), next.getComponent().getClassName());

        // The debug screen is built from the captured intent so it starts as the console launched
        // it.
        AppLockDeveloperActivity screen = Robolectric.buildActivity(AppLockDeveloperActivity.class, next).setup().get();
        // The row with id 1 is Reset; it clears in the background, so the loop polls up to 100
        // times, 20 ms apart.
        screen.findViewById(R.id.tl_main).findViewById(1).performClick();
        for (int i = 0; i < 100 && !manager.getLockedAppPackages().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(manager.getLockedAppPackages().isEmpty());
    }
}
