/*
 * Starts the application Robolectric is configured with and checks what its onCreate left behind:
 * delegates, preferences, registered receivers, a traffic timestamp and an EventBus subscriber. It
 * then drives the launcher activity twice and reads which activity each run starts. The first run
 * uses the package's launch intent and the second uses a shortcut intent. The MainApplicationReset
 * rule clears the singletons and the EventBus registration after the test, so later tests in the
 * same JVM start without them.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import fancy.clean.MainApplication;
import fancy.lib.application.ApplicationDelegateManager;
import fancy.lib.main.ui.activity.LandingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.launch.ProVersionChecker;
import stats.TrafficStatsHolder;

/**
 * The start through the real classes: MainApplication (this package's robolectric.properties names
 * it) with the delegate manager's setup, and the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void startSetsUpTheAppAndTheLauncherGoesOn() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ApplicationDelegateManager manager = app.getDelegateManager();
        // onCreate ran the delegate setup: the three initializers, the fresh-install bookkeeping,
        // the runtime receivers and the traffic baseline.
        assertEquals(3, manager.delegates.size());
        SharedPreferences main = app.getSharedPreferences("main", 0);
        // The version code must be 2. A read default of 0 makes a missing entry fail the check
        // rather than pass.
        assertEquals(2, main.getInt("fancy_lib_version_code", 0));
        assertTrue(main.getLong("install_time", 0L) > 0L);
        ShadowApplication shadowApp = shadowOf(app);
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_TIME_TICK)));
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_USER_PRESENT)));
        assertTrue(shadowApp.hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        // A positive timestamp shows that the traffic baseline was recorded during onCreate.
        assertTrue(TrafficStatsHolder.getInstance(app).record.timestamp > 0L);
        assertTrue(EventBus.getDefault().isRegistered(ProVersionChecker.instance));

        // The launcher goes to the engine screen on the first run, then to the main screen with
        // the shortcut's action and extras.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LandingActivity.class.getName(), launch.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(LandingActivity.class, launch).setup().get();
        // setup() runs create, start and resume. Six seconds of looper time let any delayed
        // navigation posted to the main looper run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // getNextStartedActivity removes the intent it returns, so a second call would not see it
        // again. isFinishing confirms that the launcher closed itself after handing off.
        assertEquals(LandingActivity.INIT_ENGINE_ACTIVITY, shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The shortcut intent carries the jump_feature action and a to_feature extra, and the
        // asserts below expect both to be forwarded unchanged to the main screen.
        Intent shortcut = new Intent(app, LandingActivity.class).setAction("jump_feature")
                .putExtra("from_ui", "Shortcut").putExtra("to_feature", "game_assistant");
        Activity second = Robolectric.buildActivity(LandingActivity.class, shortcut).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        Intent next = shadowOf(second).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LandingActivity.MAIN_ACTIVITY, next.getComponent().getClassName());
        assertEquals("jump_feature", next.getAction());
        assertEquals("game_assistant", next.getStringExtra("to_feature"));
    }
}
