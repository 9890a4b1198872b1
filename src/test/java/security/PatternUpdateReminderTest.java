/*
 * Steps the pattern-update reminder receiver through four cases in order: the flag unset, the flag
 * set through remote config, patterns just checked, and the last check back-dated by 13 hours.
 * After each onReceive the test looks the reminder up by its notification id. Each case depends on
 * the state the previous one left, so the order matters.
 */
package security;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.RemoteConfigManager2;

import com.google.firebase.remoteconfig.internal.b_2;

import fancy.clean.MainApplication;
import fancy.lib.antivirus.business.receiver.AntivirusPatternUpdateNotificationReceiver;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.MainApplicationReset;

import virusscan.AntivirusController;

/** The daily alarm's receiver posts the pattern-update reminder (through the publisher) when remote config turns it on, unless patterns were checked within 12 hours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PatternUpdateReminderTest {
    /**
     * The id under which the receiver posts the reminder; every assert looks the reminder up by
     * it.
     */
    private static final int NOTIFICATION_ID = 191120;

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void reminderPostsUnlessPatternsWereCheckedWithin12Hours() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Dropped so that markPatternChecked below acts on a controller made with this
        // application.
        AntivirusController.instance = null;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits up to 50 rounds of idling and 100 ms sleeps, about five seconds, for remote config
        // to be ready. If it never becomes ready the loop simply ends and the test goes on.
        for (int i = 0; i < 50 && !RemoteConfigManager.getInstance().ready; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // Off by default: the notification flag is unset.
        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNull(shadowOf(nm).getNotification(NOTIFICATION_ID));

        JSONObject values = new JSONObject();
        // The flag is stored as the string "true" under the key the receiver reads.
        values.put("notify_IsAntivirusPatternUpdateNotificationEnabled", "true");
        b_2.a_2 builder = b_2.c();
        builder.a = values;
        // The value goes straight into the activated values of the remote config instance, so the
        // next receiver call sees the flag on without a fetch.
        RemoteConfigManager2.firebaseConfig.activatedCache.put(builder.a());
        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNotNull(shadowOf(nm).getNotification(NOTIFICATION_ID));

        // Clears the reminder just posted, so the next null check reflects only the following
        // call.
        nm.cancelAll();
        // A fresh check falls inside the 12-hour window, so the reminder is held back even with
        // the flag on.
        AntivirusController.getInstance(context).markPatternChecked();
        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNull(shadowOf(nm).getNotification(NOTIFICATION_ID));

        // A check 13 hours ago no longer holds the reminder back.
        context.getSharedPreferences("virus_scan", Context.MODE_PRIVATE).edit()
                .putLong("last_check_virus_pattern_update_time", System.currentTimeMillis() - 13 * 3600000L).apply();
        // 13 × 3,600,000 ms is 46,800,000 ms, past the window of 12 × 3,600,000 = 43,200,000 ms,
        // so the reminder posts again.
        new AntivirusPatternUpdateNotificationReceiver().onReceive(context, new Intent());
        assertNotNull(shadowOf(nm).getNotification(NOTIFICATION_ID));
    }
}
