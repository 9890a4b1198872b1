/*
 * Opens the battery screen via the "battery_info" deep link and checks the values it shows from
 * the battery-changed broadcast: the level, the charging state and the temperature. It also checks
 * the reminder message and that the recent-apps button starts the recent-apps screen. The
 * broadcast is sticky and sent before the screen is built, so registering for it returns the
 * planted intent.
 */
package tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.DeepLinkRouter;

import fancy.clean.MainApplication;
import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The battery tile opens the battery screen, which shows the level, charging and temperature of the sticky broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class BatteryInfoTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void batteryLevelFromStickyBroadcast() {
        // Level 15 over scale 100 gives "15%". Discharging status is shown as "Not charging". The
        // temperature extra is in tenths of a degree, so 315 reads as 31.5.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // A plain host activity gives the router something to start from; its shadow records the
        // intent the router started.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(DeepLinkRouter.open("battery_info", host, null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        BatteryInfoMainActivity screen = Robolectric.buildActivity(BatteryInfoMainActivity.class, intent).setup().get();
        // Runs posted main-thread work so the views hold the broadcast's values before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("15%", ((TextView) screen.findViewById(R.id.tv_battery_percent)).getText().toString());
        assertEquals("Not charging", ((TextView) screen.findViewById(R.id.tv_charging)).getText().toString());
        // Only the prefix is checked, so the unit or suffix after 31.5 may vary.
        assertTrue(((TextView) screen.findViewById(R.id.tv_temperature)).getText().toString().startsWith("31.5"));
        // With these values the reminder container is shown and carries the desc_remind_battery
        // text.
        assertEquals(View.VISIBLE, screen.messageContainer.getVisibility());
        assertEquals(screen.getString(R.string.desc_remind_battery), screen.messageView.getText().toString());

        screen.findViewById(R.id.btn_recent_apps).performClick();
        // The button starts the recent-apps screen straight from the battery screen, not through
        // the router.
        assertEquals(RecentAppMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
