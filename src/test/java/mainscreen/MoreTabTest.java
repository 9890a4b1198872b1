/*
 * Seeds the saved-space total and developer mode before the main screen exists, opens the More tab
 * through the tab bar, and steps the clock so the count-up ends. Then it clicks the developer
 * console row and checks the started activity.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.tasks3.MoreFragment;
import fancy.clean.ui.activity.MainActivity;
import fancy.lib.main.ui.activity.developer.DeveloperActivity;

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
import org.robolectric.RuntimeEnvironment;

import utils.SizeFormatter;

/** The More tab counts up the space saved so far and, in developer mode, lists the developer console, which opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MoreTabTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void moreTabShowsSavedSpaceAndOpensDeveloperConsole() {
        Context context = RuntimeEnvironment.getApplication();
        // The values are written before the activity is built so that the tab reads them on
        // creation: 5 × 1024 × 1024 = 5,242,880 bytes saved, with developer mode on.
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit()
                .putLong("saved_space_sum", 5L * 1024 * 1024).putBoolean("developer_mode_enabled", true).apply();
        // The main screen's tab bar opens the More tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab bar's third child is clicked, and the fragment is looked up by the third tag,
        // which must be a MoreFragment.
        activity.tabBar.getChildAt(2).performClick();
        Fragment more = activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_FRAGMENTS[2]);
        assertTrue(more instanceof MoreFragment);
        // Two seconds of clock lets the saved-space count-up reach its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(more.isVisible());
        TextView saved = more.requireView().findViewById(R.id.tv_saved_space_size);
        // The expected text comes from the same formatter with the same first argument, so the
        // check follows its format and not fixed text.
        assertEquals(SizeFormatter.formatSize(1, 5L * 1024 * 1024), saved.getText().toString());

        // Activities started during setup are cleared, so the next one read must come from the row
        // click.
        shadowOf(activity).clearNextStartedActivities();
        more.requireView().findViewById(6).performClick();
        // The clicked row must start DeveloperActivity.
        assertEquals(DeveloperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
