/*
 * Tests the PIN confirm screen. A wrong PIN must leave it open, and the stored PIN must finish it.
 * With a fingerprint enrolled, a non-match must show "not recognized" and leave the lock closed. A
 * match from the listening task that was cancelled must not unlock, and a later match must.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import fancy.lib.applock.business.lockingscreen.LockingScreenManager;
import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;
import fancyclean.security.battery.phonemaster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class PinUnlockTest {
    @Before
    public void resetSingletons() {
        // Each test gets a new application; the singletons must not keep the previous one's database.
        AppLockManager.instance = null;
        BreakInAlertManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    /**
     * Lock settings live in the "app_lock" preferences, which the screens read when they start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_lock", 0);
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneUnlocks() {
        // Lock type 2 selects PIN entry; the hash stored is that of "2468".
        prefs().edit().putInt("lock_type", 2).putString("pin_code_hash", AppLockConfig.encodePin("2468")).commit();
        ConfirmLockPinActivity activity = Robolectric.buildActivity(ConfirmLockPinActivity.class,
                new Intent().putExtra("purpose", 4)).setup().get();
        // The entry is checked as text changes, with no submit button, so setting the text is
        // enough to trigger the comparison.
        activity.mPasswordEntry.setText("2469");
        assertFalse(activity.isFinishing());
        activity.mPasswordEntry.setText("2468");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEnrolledFingerprintsMatchUnlocksAndANonMatchDoesNot() {
        prefs().edit().putInt("lock_type", 2).putString("pin_code_hash", AppLockConfig.encodePin("2468")).commit();
        // The feature flag, detected hardware and one enrolled print are all set before launch,
        // since the screen decides whether to show the fingerprint area when it starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ConfirmLockPinActivity activity = Robolectric.buildActivity(ConfirmLockPinActivity.class,
                new Intent().putExtra("purpose", 4)).setup().get();
        assertTrue(activity.getFingerprintContainer().isShown());

        // A failed read must not finish the screen and must put the not-recognized text in the
        // container's first child.
        sensor.authenticationFails();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.fingerprint_not_recognized),
                ((TextView) activity.getFingerprintContainer().getChildAt(0)).getText().toString());
        // The device's own unlock (UserPresentMonitor) cancels the listening task: that finger does not open the lock.
        LockingScreenManager.getInstance(activity).lockingTask.cancel();
        // This success goes to the cancelled task and is expected to be ignored.
        sensor.authenticationSucceeds();
        assertFalse(activity.isFinishing());
        // A further success is expected to reach fresh listening and unlock, which finishes the
        // screen.
        sensor.authenticationSucceeds();
        assertTrue(activity.isFinishing());
    }
}
