/*
 * Feeds usage events to the app-lock monitor service and checks that a locked app coming to the
 * front starts the lock screen once. It also checks that, after an unlock, the app's own screen
 * coming forward and then the locked app returning start nothing. The service is only created, and
 * the test calls checkForegroundApp itself after each event.
 */
package applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import fancy.lib.applock.service.AppLockMonitorService;
import fancy.lib.applock.ui.activity.ConfirmLockPatternActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class AppLockMonitorTest {
    @Before
    public void resetSingletons() {
        AppLockManager.instance = null;
        store.DbConfig.instance = null;
        applockconfig.AppLockConfigHelper.instance = null;
    }

    @Test
    public void lockedAppComingToTheFrontShowsTheLockOnceUntilItLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        // Locking is enabled with lock type 1 and the hash of pin "0125".
        app.getSharedPreferences("app_lock", 0).edit().putBoolean("lock_enabled", true).putInt("lock_type", 1)
                .putString("pattern_code_hash", AppLockConfig.encodePin("0125")).commit();
        AppLockManager.getInstance(app).insertLockedApps(Collections.singletonList("com.example.chat"));
        AppLockMonitorService service = Robolectric.buildService(AppLockMonitorService.class).create().get();
        // The shadow lets the test add foreground events that the service reads as real usage
        // data.
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));

        // Timestamps rise (-100, -50 and -20 ms before now), so each check sees the latest event
        // as the current app.
        usage.addEvent("com.example.chat", System.currentTimeMillis() - 100, UsageEvents.Event.MOVE_TO_FOREGROUND);
        service.checkForegroundApp();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(ConfirmLockPatternActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen gets the locked package in its "data" extra.
        assertEquals("com.example.chat", lock.getStringExtra("data"));

        // Unlocked: staying in the app, or coming back from the lock screen, asks no more.
        service.onAppUnlocked("com.example.chat");
        // This app's own package comes forward, as the lock screen would, followed by the chat app
        // returning.
        usage.addEvent(app.getPackageName(), System.currentTimeMillis() - 50, UsageEvents.Event.MOVE_TO_FOREGROUND);
        service.checkForegroundApp();
        usage.addEvent("com.example.chat", System.currentTimeMillis() - 20, UsageEvents.Event.MOVE_TO_FOREGROUND);
        service.checkForegroundApp();
        // After onAppUnlocked, neither event starts an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
