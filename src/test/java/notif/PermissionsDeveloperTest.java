/*
 * Builds the developer permissions screen and clicks ThinkList rows by view id, reading the
 * started intents from the activity shadow. The all-files row starts for a result, so that check
 * reads both its action and its request code.
 */
package notif;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.welvelix.common.ui.thinklist.ThinkList;

import fancy.lib.main.ui.activity.developer.PermissionsDeveloperActivity;

import fancyclean.security.battery.phonemaster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The developer permissions list: a row opens its permission's system page; all-files access answers under 102. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsDeveloperTest {
    @Test
    public void rowsOpenTheirSettingsPages() {
        PermissionsDeveloperActivity activity = Robolectric.buildActivity(PermissionsDeveloperActivity.class).setup().get();
        // Rows are found by view id inside the ThinkList; id 108 and id 109 are the two rows under
        // test.
        ThinkList list = activity.findViewById(R.id.tl_main);

        list.findViewById(108).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        list.findViewById(109).performClick();
        // The all-files row uses startActivityForResult, so it shows up only in the for-result
        // queue, together with its request code.
        ShadowActivity.IntentForResult allFiles = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, allFiles.intent.getAction());
        assertEquals(102, allFiles.requestCode);
    }
}
