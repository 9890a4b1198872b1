package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fancy.lib.main.ui.activity.AppLicenseUpgradeActivity;

/** The upgrade screen: with no Play billing on the device it says so, and its button closes the screen; nothing is bought. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LicenseUpgradeTest {

    @Test
    public void withoutBillingTheScreenShowsTheUnavailableDialogAndCloses() {
        Intent intent = new Intent().putExtra("from", "EntryProIcon");
        AppLicenseUpgradeActivity activity = Robolectric.buildActivity(AppLicenseUpgradeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GPBillingUnavailableDialogFragment");
        assertNotNull(dialog);
        assertTrue(activity.currentProduct == null);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
