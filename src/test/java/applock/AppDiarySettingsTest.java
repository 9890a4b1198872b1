/*
 * Picks a daily report hour from the settings dialog and checks the stored hour and the displayed
 * time.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.appdiary.ui.activity.AppDiarySettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDiarySettingsTest {
    @Test
    public void choosingTheDailyReportTimeStoresAndShowsIt() {
        AppDiarySettingsActivity activity = Robolectric.buildActivity(AppDiarySettingsActivity.class).setup().get();
        activity.reportTimeItem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog exists only after the click's posted work runs, which the idle above lets
        // happen.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ChooseDailyReportTimeDialogFragment");
        ((AlertDialog) dialog.getDialog()).getListView().performItemClick(null, 8, 8);
        shadowOf(Looper.getMainLooper()).idle();

        // List position 8 gives hour 8; the default of -1 makes a missing value fail the check.
        assertEquals(8, activity.getSharedPreferences("app_diary", 0).getInt("daily_report_hour", -1));
        // The hour is shown zero-padded with ":00", so 8 becomes "08:00".
        assertEquals("08:00", activity.reportTimeItem.getValue().toString());
    }
}
