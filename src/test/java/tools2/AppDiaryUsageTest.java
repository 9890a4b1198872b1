/*
 * Drives the app diary screen through the "app_diary" deep link and checks that it reports today's
 * daily usage stats. The test installs one labelled package and plants one daily usage record,
 * running from local midnight to now with 125000 ms in the foreground. The screen fills its
 * adapter's usage field asynchronously, so the test polls that field while draining the main
 * looper. It then checks the adapter's total, its single item and that item's label.
 */
package tools2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.DeepLinkRouter;

import fancy.clean.MainApplication;
import fancy.lib.appdiary.ui.activity.AppDiaryActivity;

import java.util.Calendar;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** The app diary lists today's app usage from the usage stats: each app's foreground time, and their total. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AppDiaryUsageTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void todaysUsageFromPlantedStats() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        // The package name here must match the one in the usage record below, so that the record
        // can be tied to this installed app and its label.
        info.packageName = "com.example.chat";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        // The diary's appName is expected to read this label, "Chat", rather than the package
        // name.
        info.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(info);
        // The calendar keeps today's date, and the four fields below zero its time of day, giving
        // local midnight as the record's first timestamp.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // 125000 ms is 2 min 5 s, and this is the only record, so the expected total and the one
        // item's time are both 125000.
        usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.chat").setFirstTimeStamp(midnight.getTimeInMillis()).setLastTimeStamp(now)
                .setLastTimeUsed(now).setTotalTimeInForeground(125000).build());

        // The router starts screens from a host activity, and the started intent is taken from the
        // host's shadow on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertTrue(DeepLinkRouter.open("app_diary", host, null));
        AppDiaryActivity diary = Robolectric.buildActivity(AppDiaryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Polls up to 250 times at 20 ms (about 5 s), running posted main-thread work each time;
        // if usage stays null the assertions below fail.
        for (int i = 0; i < 250 && diary.adapter.usage == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(125000, diary.adapter.usage.totalUsedTime);
        assertEquals(1, diary.adapter.usage.items.size());
        assertEquals("Chat", diary.adapter.usage.items.get(0).appName);
        // One app item yields two adapter rows, so the count is one more than the number of items.
        assertEquals(2, diary.adapter.getItemCount());
    }
}
