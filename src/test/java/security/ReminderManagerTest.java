package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.notification.reminder.ReminderManager;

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
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ReminderManager.instance = null;
        ReminderManager manager = ReminderManager.getInstance(app);

        manager.sendRemindNotification(true);
        assertEquals("nothing before the user agreed", 0, shadowOf(nm).size());

        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("is_agreement_agreed", true).apply();
        List<Integer> sent = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            manager.sendRemindNotification(true);
            sent.add(manager.recentIds.getLast());
        }
        assertEquals(3, sent.stream().distinct().count());
        assertEquals(2, shadowOf(nm).size());
        assertFalse(manager.recentIds.contains(sent.get(0)));
        assertTrue(shadowOf(nm).getNotification(sent.get(0)) == null);
        assertNotNull(shadowOf(nm).getNotification(sent.get(2)));
    }
}
