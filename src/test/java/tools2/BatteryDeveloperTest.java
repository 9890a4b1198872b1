/*
 * Clicks through the battery developer screen's ThinkList and reads the results back from two
 * preference files, "battery_info" and "battery". The list starts with two toggle rows. Turning
 * debugging on among the first two clicks grows it to four rows, so a third row can be clicked
 * afterwards.
 */
package tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.welvelix.common.ui.thinklist.ThinkList;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The battery developer screen's toggles are stored, and debugging shows the charging and level rows. */
@RunWith(RobolectricTestRunner.class)
public class BatteryDeveloperTest {
    @Test
    public void togglesAreStoredAndDebuggingShowsItsRows() {
        BatteryDeveloperActivity activity = Robolectric.buildActivity(BatteryDeveloperActivity.class).setup().get();
        ThinkList list = activity.findViewById(R.id.tl_main);
        // Before any click only the two base toggles are listed.
        assertEquals(2, list.getAdapter().getCount());
        list.getAdapter().getItem(0).performClick();
        list.getAdapter().getItem(1).performClick();
        // Row index 2 exists only once debugging is on, so this click must follow the first two.
        assertEquals(4, list.getAdapter().getCount());
        list.getAdapter().getItem(2).performClick();

        SharedPreferences battery = activity.getSharedPreferences("battery", 0);
        // The monitor-logging flag lives in a separate file, "battery_info", not in "battery".
        assertTrue(activity.getSharedPreferences("battery_info", 0).getBoolean("log_monitor_info", false));
        assertTrue(battery.getBoolean("is_debugging_battery", false));
        assertTrue(battery.getBoolean("debug_battery_is_charging", false));
    }
}
