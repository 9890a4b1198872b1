package upsell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import fancy.lib.common.ui.activity.BindNotificationDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bind-notification dialog: granting opens the system's grant screen and closes the dialog's screen. */
@RunWith(RobolectricTestRunner.class)
public class BindNotificationDialogTest {
    @Test
    public void grantOpensTheGrantScreen() {
        BindNotificationDialogActivity activity = Robolectric.buildActivity(BindNotificationDialogActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BindNotificationDialogActivity.BindDialogFragment dialog = (BindNotificationDialogActivity.BindDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BindDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.confirmClicked);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
