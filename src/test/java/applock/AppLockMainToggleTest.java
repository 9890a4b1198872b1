/*
 * Uses the app-lock main screen's app list to lock an app with one tap and unlock it through the
 * options dialog. A stored pin hash counts as a completed set-up, and one planted launcher app
 * makes the list's rows predictable. The helper forces a layout so list rows exist before they are
 * clicked.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import applockfragment.AppLockAppsFragment;
import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancyclean.security.battery.phonemaster.R;
import lockedappinfo.AppPackageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.LauncherApps;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockMainToggleTest {
    @Before
    public void resetSingletons() {
        AppLockManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    private static boolean isLocked(String packageName) {
        return AppLockManager.getInstance(RuntimeEnvironment.getApplication()).getLockedAppPackages().contains(new AppPackageItem(packageName));
    }

    /**
     * Robolectric does no real layout, so the list is measured and laid out at 480x800 first;
     * without a layout findViewHolderForAdapterPosition returns null.
     */
    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAnAppLocksItAndDoNotLockUnlocksIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored hash for pin "0125" counts as a finished set-up, so the main screen shows the
        // app list.
        app.getSharedPreferences("app_lock", 0).edit().putString("pattern_code_hash", AppLockConfig.encodePin("0125")).commit();
        LauncherApps.plant("com.example.notes");

        AppLockMainActivity activity = Robolectric.buildActivity(AppLockMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The apps fragment is picked out by type from the attached fragments.
        AppLockAppsFragment apps = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppLockAppsFragment) {
                apps = (AppLockAppsFragment) fragment;
            }
        }
        RecyclerView list = apps.getView().findViewById(R.id.rv_apps);
        // Rows: "locked" header, "unlocked" header, the notes app.
        assertEquals(3, apps.adapter.getItemCount());
        // Position 2 is the notes app under the "unlocked" header; tapping it locks it.
        tapRow(list, 2);
        assertTrue(isLocked("com.example.notes"));
        assertEquals(1, apps.adapter.lockedApps.size());

        // Once locked, the app moves under the "locked" header at position 1, and tapping it opens
        // the options dialog.
        tapRow(list, 1);
        DialogFragment options = (DialogFragment) apps.getParentFragmentManager().findFragmentByTag("AppItemOptionsDialogFragment");
        ((AlertDialog) options.getDialog()).getListView().performItemClick(null, 0, 0);
        // Option 0 unlocks the app, removing it from the store and from the adapter's locked list.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(isLocked("com.example.notes"));
        assertEquals(0, apps.adapter.lockedApps.size());
    }
}
