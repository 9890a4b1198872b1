/*
 * Drives SettingsActivity under Robolectric with MainApplication as the application, clicking list
 * rows by view id and reading back the activity the shadow recorded as started. The second test
 * picks an entry in the temperature-unit dialog, then builds a new settings screen and a battery
 * info screen to check that the choice is seen outside the activity where it was made. Each test
 * runs under the MainApplicationReset rule.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;


import fancy.clean.MainApplication;
import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.main.ui.activity.AboutActivity;
import fancy.lib.main.ui.activity.NotificationSettingActivity;
import fancy.lib.main.ui.activity.SettingsActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings list opens the screen of each item it holds; the temperature unit chosen there is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SettingsTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void settingsItemsOpenTheirScreens() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // rows exist and respond to clicks.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // getNextStartedActivity removes the start it returns, so checking right after each click
        // keeps the two clicks' starts apart.
        activity.findViewById(104).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(4).performClick();
        assertEquals(NotificationSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void temperatureUnitIsChosenAndKept() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The row with view id 101 shows the unit dialog as a fragment, and that fragment commit
        // is asynchronous, so the main looper must be idled before the lookup below.
        activity.findViewById(101).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tag must match the one the dialog is shown under, or the lookup returns null and the
        // next line throws; that line then clicks list position 1, with id 1 and no view.
        DialogFragment units = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TemperatureUnitDialogFragment");
        ((AlertDialog) units.getDialog()).getListView().performItemClick(null, 1, 1);

        // This is a second, independent instance, so the choice can only show here if it was
        // stored outside the first activity.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ArrayList<android.view.View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches TextViews whose text contains the string, ignoring case, so
        // a size of one means exactly one view in row 101 shows the Fahrenheit label.
        again.findViewById(101).findViewsWithText(shown, again.getString(R.string.fahrenheit), android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // The battery screen must also honour the stored unit: its temperature text has to end in
        // the degree sign followed by F.
        BatteryInfoMainActivity battery = Robolectric.buildActivity(BatteryInfoMainActivity.class).setup().get();
        assertTrue(((TextView) battery.findViewById(R.id.tv_temperature)).getText().toString().endsWith("\u00b0F"));
    }
}
