/*
 * Opens the main screen on the real application, idles the main looper, then reads the preferences
 * its presenter wrote and the licence state. A second main screen, built from a shortcut intent,
 * must start the feature's screen at once.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import app.launch.DeepLinkRouter;
import app.launch.ProVersionChecker;

import fancy.clean.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;

/** Opening the main screen runs its presenter's housekeeping, the licence check leaves the user unpaid, and a shortcut opens its feature. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainScreenTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void mainScreenSchedulesCleanupJobsAndStaysUnpaid() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the presenter's posted housekeeping run before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences main = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A value above the -1 default shows that the time was written, while the exact time is
        // not checked.
        assertTrue(main.getLong("last_clean_package_to_name_db_time", -1) > 0);
        assertTrue(activity.getSharedPreferences("similar_photo", Context.MODE_PRIVATE).getLong("last_clean_recycled_photo_bin_time", -1) > 0);
        assertTrue(main.getBoolean("has_tracked_d_info", false));
        // No licence exists on the test device, so the user stays unpaid.
        assertFalse(ProVersionChecker.isPro(activity));

        // A shortcut handed on by the launcher opens its feature over the main screen.
        Intent shortcut = new Intent(activity, MainActivity.class).setAction("jump_feature").putExtra("to_feature", "app_lock");
        MainActivity second = Robolectric.buildActivity(MainActivity.class, shortcut).setup().get();
        // The expected class comes from the router's SCREENS map, so it follows whatever the map
        // holds for app_lock.
        assertEquals(DeepLinkRouter.SCREENS.get("app_lock"), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
