/*
 * Starts the permission guide from a plain host activity, then builds the guide from the
 * for-result intent that start recorded. Notification permission is turned off first and only
 * turned back on between the guide's stop and its restart. This models a user who leaves for the
 * settings page and returns after granting.
 */
package notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The permission guide waits while the settings page is open and reports the grant when the user comes back. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestAutoCloseTest {
    @Test
    public void grantMadeInSettingsIsReportedOnReturn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationManager notifications = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications disabled, the guide has something to ask for and must open the
        // settings page instead of finishing at once.
        shadowOf(notifications).setNotificationsEnabled(false);
        PermissionRequestAutoCloseActivity.start(host, PermissionRequestAutoCloseActivity.TYPE_ENABLE_NOTIFICATION, 259);
        // start() launches for a result, so the intent is read from the for-result queue rather
        // than from plain starts.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;

        ActivityController<PermissionRequestAutoCloseActivity> controller = Robolectric.buildActivity(PermissionRequestAutoCloseActivity.class, intent).setup();
        PermissionRequestAutoCloseActivity guide = controller.get();
        // setup() alone is enough for the guide to open the app notification settings page.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        assertFalse("still waiting for the user", guide.isFinishing());

        // Pausing and stopping stands in for the user going into the settings page; the grant made
        // here is what the return checks.
        controller.pause().stop();
        shadowOf(notifications).setNotificationsEnabled(true);
        // On restart and resume the guide sees notifications enabled, finishes, and sets RESULT_OK
        // for the host.
        controller.restart().resume();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }
}
