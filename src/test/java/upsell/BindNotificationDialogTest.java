/*
 * Shows the bind-notification dialog activity, presses the dialog's positive button and checks
 * three effects. These are the fragment's confirmClicked flag, a started intent with the
 * notification-listener settings action, and the activity finishing. Each main-looper idle lets
 * pending fragment and click work run before the next lookup or check.
 */
package upsell;

import static org.junit.Assert.assertEquals;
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

/** The bind-notification dialog: granting opens the notification-listener settings and closes the dialog's screen. */
@RunWith(RobolectricTestRunner.class)
public class BindNotificationDialogTest {
    @Test
    public void grantOpensTheGrantScreen() {
        BindNotificationDialogActivity activity = Robolectric.buildActivity(BindNotificationDialogActivity.class).setup().get();
        // The dialog fragment is shown through pending fragment work, so the looper must run
        // before the tag lookup can find it.
        shadowOf(Looper.getMainLooper()).idle();
        BindNotificationDialogActivity.BindDialogFragment dialog = (BindNotificationDialogActivity.BindDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("BindDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that follows the click before the flag, the started intent and the
        // finishing state are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.confirmClicked);
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }
}
