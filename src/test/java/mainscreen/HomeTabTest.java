/*
 * Builds the main screen on the real application, idles the main looper so setup work finishes,
 * then inspects the Home fragment found by the first tag in TAB_FRAGMENTS.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import fancy.clean.ui.activity.MainActivity;
import fancy.clean.ui.view.FeaturesGridView;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;

/** The main screen opens on the Home tab: storage ring with the used space, and the feature grid with its badges. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeTabTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void homeTabShowsStorageAndFeatures() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first makes sure work posted during setup has filled in the views before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_FRAGMENTS[0]);
        assertTrue(home.isVisible());
        TextView usage = home.requireView().findViewById(R.id.tv_storage_usage);
        // Only the " / " between used and total space is checked, so the real sizes on the test
        // device don't matter.
        assertTrue(usage.getText().toString().contains(" / "));
        FeaturesGridView grid = home.requireView().findViewById(R.id.fgv_features);
        // Grid cells are keyed by feature name, and each cell's tag holds its badge and label
        // views.
        FeaturesGridView.ItemTag antivirus = (FeaturesGridView.ItemTag) grid.itemViews.get("antivirus").getTag();
        // Never scanned: the badge shows in place of the label.
        assertEquals(View.VISIBLE, antivirus.badgeView.getVisibility());
        assertEquals(View.GONE, antivirus.labelView.getVisibility());
    }
}
