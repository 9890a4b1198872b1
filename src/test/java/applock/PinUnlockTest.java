package applock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_lock", 0);
    }

    @Test
    public void wrongPinIsRefusedAndTheRightOneUnlocks() {
        prefs().edit().putInt("lock_type", 2).putString("pin_code_hash", AppLockConfig.encodePin("2468")).commit();
        ConfirmLockPinActivity activity = Robolectric.buildActivity(ConfirmLockPinActivity.class,
                new Intent().putExtra("purpose", 4)).setup().get();
        activity.mPasswordEntry.setText("2469");
        assertFalse(activity.isFinishing());
        activity.mPasswordEntry.setText("2468");
        assertTrue(activity.isFinishing());
    }
}
