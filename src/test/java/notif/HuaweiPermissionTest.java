package notif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;

import io.HuaweiPermissionHelper;

import java.lang.reflect.Field;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import permissionutil.AdsBlockerState;
import permissionutil.AdsConfigHolder;

/** On a Huawei phone the factory hands out the Huawei helper: its permission list, their states and settings pages. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPermissionTest {
    @Test
    public void huaweiHelperReportsItsPermissionsAndOpensTheirPages() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        // The factory keeps the first helper it made; an earlier test in this JVM may have made another.
        Field cached = AdsConfigHolder.class.getDeclaredField("blockerState");
        cached.setAccessible(true);
        cached.set(null, null);
        AdsBlockerState helper = AdsConfigHolder.getBlockerState();
        assertTrue(helper instanceof HuaweiPermissionHelper);

        HashSet types = helper.getSupportedTypes();
        // From Android 8 the protected-apps entry (12) replaces boot (2) and lock-screen clean (3).
        assertTrue(types.contains(12) && types.contains(5) && types.contains(8));
        assertFalse(types.contains(2));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(0, helper.getStatus(5, activity));
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                activity.getPackageName() + "/fancy.lib.notificationclean.service.NotificationCleanListenerService");
        assertEquals(1, helper.getStatus(5, activity));

        // The settings page opens first and the find-and-enable guide over it; the latest start comes back first.
        helper.openSettings(activity, helper.get(5));
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonAnimGuideEnableDialogActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());

        helper.openSettings(activity, helper.get(8));
        shadowOf(activity).getNextStartedActivity();
        Intent usage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        assertEquals("package:" + activity.getPackageName(), usage.getDataString());
    }
}
