package security;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import fancy.lib.antivirus.business.receiver.AntivirusPatternUpdateNotificationReceiver;

import notifier.PatternUpdateNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import virusscan.AntivirusController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatternUpdateReminderTest {
    @Test
    public void reminderPostsUnlessPatternsWereCheckedWithin12Hours() {
        Context context = RuntimeEnvironment.getApplication();
        AntivirusController.instance = null;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNotNull(shadowOf(nm).getNotification(PatternUpdateNotifier.NOTIFICATION_ID));

        nm.cancelAll();
        AntivirusController.getInstance(context).markPatternChecked();
        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNull(shadowOf(nm).getNotification(PatternUpdateNotifier.NOTIFICATION_ID));

        // A check 13 hours ago no longer holds the reminder back.
        context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE).edit()
                .putLong("last_check_virus_pattern_update_time", System.currentTimeMillis() - 13 * 3600000L).apply();
        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNotNull(shadowOf(nm).getNotification(PatternUpdateNotifier.NOTIFICATION_ID));
    }
}
