/*
 * Exercises the notification cleaner's main activity. Access is controlled solely through the
 * "enabled_notification_listeners" secure setting. Notifications are fed straight into a listener
 * service instance. The screen's background loading and animations are awaited by repeatedly
 * advancing the main looper clock. Before each test the manager and database singletons are
 * dropped, the show-guide flag is set and access is cleared, so every test begins on the screen
 * with no access granted.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import fancy.lib.notificationclean.service.NotificationCleanListenerService;
import fancy.lib.notificationclean.ui.activity.NotificationCleanMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import notificationclean.NotificationCleanConfig;
import notificationclean.NotificationCleanManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The notification cleaner's own screen: asking for access, and cleaning to its result page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationCleanScreenTest {
    private Context context;

    @Before
    public void guideSeen() {
        // Static instances are dropped so that they reopen against this test's application and
        // storage.
        NotificationCleanManager.instance = null;
        db.NotificationCleanDbHelper.instance = null;
        context = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so the activity built later in the
        // test already sees the flag.
        context.getSharedPreferences("notification_clean", 0).edit().putBoolean("notification_clean_show_guide", true).apply();
        // Secure settings outlive a test here: no access to start with.
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
    }

    /**
     * The setting lists granted listeners as flattened component names. Writing only this
     * service's name grants access to it alone.
     */
    private void grantAccess() {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, NotificationCleanListenerService.class).flattenToString());
    }

    /**
     * Polls for up to 300 rounds. Each round sleeps 10 ms for worker threads, then advances the
     * main looper 100 ms of simulated time so that delayed posts run. That allows about 30
     * simulated seconds before the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void cleanerSwitchesOnOnlyOnceAccessIsGranted() throws Exception {
        NotificationCleanMainActivity activity = Robolectric.buildActivity(NotificationCleanMainActivity.class).setup().get();
        // With the setting empty, the screen opens on its grant-access view.
        assertEquals(View.VISIBLE, activity.grantUsageView.getVisibility());
        activity.findViewById(R.id.btn_grant).performClick();
        // A simulated second lets any delayed step of the button run. The cleaner stays off
        // because the setting is still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("the settings page is open, access not given yet", NotificationCleanConfig.isEnabled(context));

        // The user grants access and comes back.
        grantAccess();
        // Delivers a result for the intent the grant button started, as happens on return from the
        // settings page. Because the result is RESULT_CANCELED, the screen can only learn of the
        // grant by reading the setting again.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // Enabling may finish after a posted or background step, so the test polls for it instead
        // of checking once.
        waitFor(() -> NotificationCleanConfig.isEnabled(context));
        assertEquals(View.GONE, activity.grantUsageView.getVisibility());
    }

    /**
     * Prepares the listed state: access granted, cleaner on, "com.example.shop" configured for
     * cleaning, and one of its notifications posted before the screen opens. It returns only after
     * the adapter lists that notification.
     */
    private NotificationCleanMainActivity openWithOneNotification() throws Exception {
        grantAccess();
        NotificationCleanConfig.setEnabled(context, true);
        NotificationCleanManager.getInstance(context).addConfig("com.example.shop");
        // The builder needs a channel id; any string serves here.
        Notification n = new Notification.Builder(context, "c").setContentTitle("Sale").setContentText("today").build();
        // Arguments: package, op package, id 1, no tag, this process's uid, initial pid 0, the
        // notification, this user, no override group key, and the post time.
        Robolectric.setupService(NotificationCleanListenerService.class).onNotificationPosted(new StatusBarNotification("com.example.shop",
                "com.example.shop", 1, null, Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis()));

        NotificationCleanMainActivity activity = Robolectric.buildActivity(NotificationCleanMainActivity.class).setup().get();
        waitFor(() -> activity.adapter.getItemCount() > 0);
        return activity;
    }

    @Test
    public void backClosesTheListedScreenWhenNoAdShows() throws Exception {
        NotificationCleanMainActivity activity = openWithOneNotification();
        // The back press goes through the dispatcher, so the activity's registered back callbacks
        // handle it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanAllEndsOnTheResultPage() throws Exception {
        NotificationCleanMainActivity activity = openWithOneNotification();
        activity.findViewById(R.id.btn_clean_all).performClick();
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            // Clearing before each search keeps matches from piling up across polling rounds.
            found.clear();
            // findViewsWithText matches visible text containing the string, ignoring case,
            // anywhere in the window's view tree.
            activity.getWindow().getDecorView().findViewsWithText(found, context.getString(R.string.text_notifications_cleaned), View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // By the time the result page shows, the cleaning flag is off and the manager holds no
        // junk notifications.
        assertFalse(activity.isCleaning);
        assertTrue(NotificationCleanManager.getInstance(context).getJunkNotifications().isEmpty());
    }
}
