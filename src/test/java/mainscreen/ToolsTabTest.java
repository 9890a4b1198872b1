/*
 * Opens MainActivity, switches to the Tools tab through the tab bar, and taps entries in the tool
 * grids by their string keys. Each tap's launch is read from the activity shadow after the main
 * looper is advanced by a second. The device-status launch intent is then used to build
 * DeviceInfoActivity and inspect its list adapter.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.launch.DeepLinkRouter;

import app.notification.model.NotificationAction;
import app.tasks3.ToolsFragment;
import fancy.clean.ui.activity.MainActivity;
import fancy.clean.ui.view.AdvancedBottomFeaturesGridView;
import fancy.clean.ui.view.AdvancedToolsGridView;
import fancy.lib.duplicatefiles.ui.activity.DuplicateFilesMainActivity;
import fancy.lib.main.ui.activity.DeviceInfoActivity;

import fancyclean.security.battery.phonemaster.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;

/** The Tools tab shows its grids; a tap on a tool opens that feature's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ToolsTabTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void toolTapOpensItsScreen() {
        // The main screen's tab bar opens the Tools tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child index 1 of the tab bar and TAB_FRAGMENTS[1] must refer to the same tab, or the
        // lookup finds a different fragment or none.
        activity.tabBar.getChildAt(1).performClick();
        Fragment tools = activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_FRAGMENTS[1]);
        assertTrue(tools instanceof ToolsFragment);
        // isVisible is true only once the fragment is added, not hidden, and its view is attached
        // and shown, so this proves the click actually switched tabs.
        assertTrue(tools.isVisible());
        AdvancedToolsGridView grid = tools.requireView().findViewById(R.id.tools_grid_view);
        // itemViews is keyed by tool name. Six entries means every tool the grid shows has a view
        // that can be tapped by key below.
        assertEquals(6, grid.itemViews.size());
        // Drops starts recorded during setup, so each start read below can only come from the tap
        // just before it.
        shadowOf(activity).clearNextStartedActivities();

        // Advancing the main looper clock by one second runs any work the tap posted with a delay
        // within that time before the started intent is read.
        grid.itemViews.get("wifi_security").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected class is taken from DeepLinkRouter.SCREENS, so the grid tile and the router
        // must name the same screen for "wifi_security".
        assertEquals(DeepLinkRouter.SCREENS.get("wifi_security"), next.getComponent().getClassName());

        grid.itemViews.get("device_status").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());
        // The device info screen lists the first-run screen's rows, under its own title bar only.
        DeviceInfoActivity deviceInfo = Robolectric.buildActivity(DeviceInfoActivity.class, next).setup().get();
        // A null support action bar means the screen has no action bar and relies on its own title
        // bar alone.
        assertNull(deviceInfo.getSupportActionBar());
        // Five rows are expected; the first row's title is the "device" string and the last row's
        // text ends in a percent sign.
        assertEquals(5, deviceInfo.adapter.getItemCount());
        assertEquals(deviceInfo.getString(R.string.device), ((NotificationAction) deviceInfo.adapter.items.get(0)).title);
        assertTrue(((NotificationAction) deviceInfo.adapter.items.get(4)).text.endsWith("%"));

        // The cleaners live in a separate grid, v_bottom_features_1, with its own itemViews map
        // keyed the same way.
        AdvancedBottomFeaturesGridView cleaners = tools.requireView().findViewById(R.id.v_bottom_features_1);
        cleaners.itemViews.get("duplicate_files").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DuplicateFilesMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
