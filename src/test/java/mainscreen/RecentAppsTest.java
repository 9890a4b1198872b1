/*
 * Installs two labelled apps, then feeds the usage stats shadow five foreground and background
 * events spread over today. It opens the recent apps screen and polls until the list fills, then
 * checks one launch-count row per app. Last, it opens the duration sheet and picks the last-week
 * option. The rows are compared as the strings the screen formats, so the label and count both
 * count.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import app.ui.activityactions.RecentAppDurationSheet;

import fancy.clean.MainApplication;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** Recent apps counts today's launches of each app from the system's usage events (a launch: coming to the front from another app); the duration sheet changes the span. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class RecentAppsTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void recentAppsListsTodaysLaunches() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        for (String[] app : new String[][]{{"com.example.game", "Game"}, {"com.example.mail", "Mail"}}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            // Each package gets an ApplicationInfo with a label, so its row can show a name
            // instead of the package.
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.nonLocalizedLabel = app[1];
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // Game is opened, left for Mail, then opened again: two launches of Game, one of Mail.
        String[] packages = {"com.example.game", "com.example.game", "com.example.mail", "com.example.mail", "com.example.game"};
        int[] types = {UsageEvents.Event.MOVE_TO_FOREGROUND, UsageEvents.Event.MOVE_TO_BACKGROUND, UsageEvents.Event.MOVE_TO_FOREGROUND,
                UsageEvents.Event.MOVE_TO_BACKGROUND, UsageEvents.Event.MOVE_TO_FOREGROUND};
        // All of it today, between midnight and now (whatever the test clock says).
        long now = System.currentTimeMillis();
        // Midnight is built from the same now, so every event stays inside today even when the
        // clock is close to midnight.
        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(now);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        ShadowUsageStatsManager usage = shadowOf(context.getSystemService(UsageStatsManager.class));
        for (int i = 0; i < types.length; i++) {
            // Event i sits at (i+1)/10 of the time from midnight to now, so the five events fall
            // in order from 10% to 50% of the way, all before now; at 10:00 they land at 01:00,
            // 02:00, 03:00, 04:00 and 05:00.
            usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(packages[i])
                    .setTimeStamp(today + (now - today) * (i + 1) / 10).setEventType(types[i]).build());
        }

        RecentAppMainActivity activity = Robolectric.buildActivity(RecentAppMainActivity.class).setup().get();
        ListView launches = activity.findViewById(R.id.lv_recent_apps);
        // Polls up to 100 times, 20 ms apart, until the adapter has rows, and the count check
        // after the loop fails if none came.
        for (int i = 0; i < 100 && launches.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, launches.getAdapter().getCount());
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            rows.add(launches.getAdapter().getItem(i));
        }
        // The rows are checked with contains, so their order doesn't matter, only the formatted
        // name and count.
        assertTrue(rows.contains(context.getString(R.string.text_recent_app_launches, "Game", 2)));
        assertTrue(rows.contains(context.getString(R.string.text_recent_app_launches, "Mail", 1)));

        activity.findViewById(R.id.tv_launch_duration).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by the fragment tag it is shown under.
        RecentAppDurationSheet sheet = (RecentAppDurationSheet) activity.getSupportFragmentManager().findFragmentByTag("DurationDialogFragment");
        sheet.requireView().findViewById(R.id.tv_last_week).performClick();
        // The last-week option must set the presenter's launch duration to 4.
        assertEquals(Integer.valueOf(4), activity.presenterDelegate.getPresenter().launchDuration.getValue());
    }
}
