/*
 * Covers the app's reminder notifications. ReminderManager posts nothing until the
 * "is_agreement_agreed" preference is set, and after three sends only the two most recent
 * reminders remain. Each of nine reminder subclasses must post a notification whose tap intent
 * names a feature that DeepLinkRouter.SCREENS maps to a class that can be loaded.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.launch.DeepLinkRouter;
import app.notification.reminder.ReminderManager;

import reminders.AppUpdateReminder;
import reminders.BackgroundAppReminder;
import reminders.BatteryReminder;
import reminders.CpuReminder;
import reminders.JunkCleanReminder;
import reminders.MediaCompressReminder;
import reminders.PhotoReminder;
import reminders.ReminderBase;
import reminders.StorageReminder;
import reminders.WifiReminder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReminderManagerTest {
    @Test
    public void remindersPostAfterAgreementAndAThirdDropsTheOldest() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime notification permission, so posting is not refused for lack of it.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Dropped so the manager is made with this test's application.
        ReminderManager.instance = null;
        ReminderManager manager = ReminderManager.getInstance(app);

        manager.sendRemindNotification(true);
        // Without the agreement flag the manager posts nothing.
        assertEquals("nothing before the user agreed", 0, shadowOf(nm).size());

        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("is_agreement_agreed", true).apply();
        List<Integer> sent = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            manager.sendRemindNotification(true);
            // recentIds holds ids in send order, so its last element is the id just posted.
            sent.add(manager.recentIds.getLast());
        }
        assertEquals(3, sent.stream().distinct().count());
        // Sends A, B and C leave two notifications: A's id has left recentIds and its notification
        // is gone, while C's is still posted.
        assertEquals(2, shadowOf(nm).size());
        assertFalse(manager.recentIds.contains(sent.get(0)));
        assertTrue(shadowOf(nm).getNotification(sent.get(0)) == null);
        assertNotNull(shadowOf(nm).getNotification(sent.get(2)));
    }

    @Test
    public void eachReminderTapOpensTheScreenOfItsFeature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ReminderBase[] reminders = {new JunkCleanReminder(app, true), new MediaCompressReminder(app, true), new BatteryReminder(app, true),
                new StorageReminder(app, true), new AppUpdateReminder(app, true), new WifiReminder(app, true), new CpuReminder(app, true),
                new PhotoReminder(app, true), new BackgroundAppReminder(app, true)};
        for (ReminderBase reminder : reminders) {
            assertTrue(reminder.send());
            // The content intent is a PendingIntent; its saved intent carries the feature name
            // under "to_feature".
            Intent tap = shadowOf(shadowOf(nm).getNotification(reminder.getNotificationId()).contentIntent).getSavedIntent();
            // SCREENS maps a feature name to an activity class name, and null means the feature
            // has no route.
            String screen = DeepLinkRouter.SCREENS.get(tap.getStringExtra("to_feature"));
            assertNotNull(reminder.getName(), screen);
            // Throws ClassNotFoundException, failing the test, if the mapped name is not a class.
            Class.forName(screen);
        }
        // reminders[5] is the WifiReminder, whose feature must route to the Wi-Fi security main
        // activity.
        assertEquals("fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity",
                DeepLinkRouter.SCREENS.get(reminders[5].getFeature()));
    }
}
