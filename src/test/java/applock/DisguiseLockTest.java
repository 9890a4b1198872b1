/*
 * Covers the disguise-lock settings screen and how a disguised app is shown when it is locked. The
 * first two tests turn the feature on, then toggle rows one at a time or all at once. They check
 * the stored disguise flag on each locked app and the row selection in the adapter. The third test
 * stores a pattern lock and disguises an app. It opens the confirm screen the way the monitor does
 * and expects a fake "has stopped" message. A long press on OK reveals the pattern pad, and
 * drawing the stored pattern finishes the screen.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;
import fancy.lib.applock.ui.activity.DisguiseLockActivity;
import fancyclean.security.battery.phonemaster.R;
import lockedappinfo.LockedAppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisguiseLockTest {
    @Before
    public void resetSingletons() {
        AppLockManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    /**
     * RecyclerView creates no view holders until it has been measured and laid out, so the test
     * forces a 480x800 layout before looking up the row. Without this,
     * findViewHolderForAdapterPosition would return null.
     */
    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void switchOnThenTapAnAppDisguisesIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppLockManager.getInstance(app).insertLockedApps(Collections.singletonList("com.example.chat"));
        DisguiseLockActivity activity = Robolectric.buildActivity(DisguiseLockActivity.class).setup().get();
        // The mask covers the list while the feature is off, blocking taps on the rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_mask).getVisibility());

        activity.enableToggleButton.performClick();
        // The toggle persists the enabled state in the "app_lock" preferences and hides the mask
        // so rows become tappable.
        assertTrue(app.getSharedPreferences("app_lock", 0).getBoolean("disguise_enabled", false));
        assertEquals(View.GONE, activity.findViewById(R.id.v_mask).getVisibility());

        RecyclerView list = activity.findViewById(R.id.trv_disguise_lock);
        tapRow(list, 0);
        // The flag is re-read from the manager after each tap, so the check proves the change was
        // stored and not just shown.
        LockedAppInfo chat = (LockedAppInfo) AppLockManager.getInstance(app).getLockedAppsWithDisguise().get(0);
        assertTrue(chat.disguiseLock);

        // A second tap on the same row turns the disguise back off.
        tapRow(list, 0);
        chat = (LockedAppInfo) AppLockManager.getInstance(app).getLockedAppsWithDisguise().get(0);
        assertFalse(chat.disguiseLock);
    }

    @Test
    public void selectAllDisguisesEveryLockedAppAndDeselectAllNone() {
        Application app = RuntimeEnvironment.getApplication();
        AppLockManager.getInstance(app).insertLockedApps(Arrays.asList("com.example.chat", "com.example.mail"));
        DisguiseLockActivity activity = Robolectric.buildActivity(DisguiseLockActivity.class).setup().get();
        activity.enableToggleButton.performClick();

        // The title-bar buttons' listeners are called directly with a null view, since the
        // listener does not need the clicked view here.
        activity.selectAllItem.listener.onButtonClick(null);
        for (Object info : AppLockManager.getInstance(app).getLockedAppsWithDisguise()) {
            assertTrue(((LockedAppInfo) info).disguiseLock);
        }
        // Row 1 is checked as well to show the adapter's selection follows the bulk action, not
        // only the stored flags.
        assertTrue(((LockedAppInfo) activity.adapter.apps.get(1)).selected);

        activity.deselectAllItem.listener.onButtonClick(null);
        for (Object info : AppLockManager.getInstance(app).getLockedAppsWithDisguise()) {
            assertFalse(((LockedAppInfo) info).disguiseLock);
        }
        assertFalse(((LockedAppInfo) activity.adapter.apps.get(1)).selected);
    }

    @Test
    public void aDisguisedLockedAppShowsTheDisguiseAndALongPressReachesTheUnlock() {
        Application app = RuntimeEnvironment.getApplication();
        // Lock type 1 with a pattern hash: the stored string "0125" matches the pattern drawn
        // later through cells 0, 1, 2 and 5.
        app.getSharedPreferences("app_lock", 0).edit().putBoolean("lock_enabled", true).putInt("lock_type", 1)
                .putString("pattern_code_hash", AppLockConfig.encodePin("0125")).commit();
        AppLockManager.getInstance(app).insertLockedApps(Collections.singletonList("com.example.chat"));
        DisguiseLockActivity settings = Robolectric.buildActivity(DisguiseLockActivity.class).setup().get();
        settings.enableToggleButton.performClick();
        // Row 0 is the only locked app, so this tap disguises "com.example.chat".
        tapRow(settings.findViewById(R.id.trv_disguise_lock), 0);

        // The call the monitor makes when the app comes to the front.
        AppLockManager.showConfirmLockScreen(app, 1, "com.example.chat", true, false, true);
        // The confirm screen is launched by intent, so the test takes that intent and builds the
        // activity from it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ConfirmLockPatternActivity lock = Robolectric.buildActivity(ConfirmLockPatternActivity.class, intent).setup().get();
        TextView message = lock.findViewById(R.id.tv_message);
        assertEquals("Unfortunately, com.example.chat has stopped.", message.getText().toString());
        assertTrue(message.isShown());

        lock.findViewById(R.id.btn_ok).performLongClick();
        // After the long press the message view is removed from the layout, so lookup returns null
        // instead of a hidden view.
        assertNull(lock.findViewById(R.id.tv_message));
        assertTrue(lock.findViewById(R.id.pattern_lock_view).isShown());
        lock.onPatternDetected(Arrays.asList(0, 1, 2, 5));
        // Drawing the cells of the stored pattern unlocks, which ends the confirm screen.
        assertTrue(lock.isFinishing());
    }
}
