/*
 * Installs a fake package in the package manager shadow and opens the realtime-virus screen with
 * extras naming that package and a virus. It checks the labels, disables the realtime scan through
 * the confirmation dialog, and taps uninstall. The main looper is idled after each click that
 * shows or dismisses a dialog, so posted fragment work is done before its result is read.
 */
package notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The realtime-virus screen shows the infected app, uninstalls it, and turns the realtime scan off after a confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeVirusDetectedTest {
    @Test
    public void screenShowsTheAppFoundAndActsOnIt() {
        // The package must exist in the package manager for the screen to find its label from the
        // package name passed in the extra.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.bad";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.example.bad";
        // loadLabel returns nonLocalizedLabel when it is set, so the app name shown should be
        // exactly "Bad Torch".
        info.applicationInfo.nonLocalizedLabel = "Bad Torch";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // The two extras are the only input the screen gets: the package to act on and the virus
        // name to display.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RealtimeVirusDetectedActivity.class)
                .putExtra(RealtimeVirusDetectedActivity.EXTRA_PACKAGE_NAME, "com.example.bad")
                .putExtra(RealtimeVirusDetectedActivity.EXTRA_VIRUS_NAME, "Android.Trojan.Fake");
        RealtimeVirusDetectedActivity activity = Robolectric.buildActivity(RealtimeVirusDetectedActivity.class, intent).setup().get();

        assertEquals("Bad Torch", ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("Android.Trojan.Fake", ((TextView) activity.findViewById(R.id.tv_virus_name)).getText().toString());

        // The realtime scan starts enabled, so the later false proves the confirmation turned it
        // off.
        assertTrue(activity.switchController.isEnabled());
        activity.findViewById(R.id.tv_disable_realtime).performClick();
        // The dialog fragment is committed asynchronously; without idling, the lookup by tag below
        // would return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDisableRealtimeScanDialogFragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the positive button before the switch state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.switchController.isEnabled());

        activity.findViewById(R.id.btn_uninstall).performClick();
        // ACTION_DELETE with a package URI is the platform's uninstall request, and the URI must
        // carry the package from the extra.
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.bad", uninstall.getDataString());
    }
}
