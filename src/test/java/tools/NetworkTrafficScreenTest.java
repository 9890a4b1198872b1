/*
 * Checks that the traffic launcher starts the network traffic activity as a new task, and that the
 * started activity fills its list from its own traffic load and hides its scroll indicator. The
 * after-method takes the application's pro-state checker off the default event bus, so the next
 * test's new application can register it again.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fancy.clean.MainApplication;
import fancy.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;
import jalrivia.ui.TrafficActivityLauncher;
import traffic.TrafficStatsRecord;

/** The traffic entry opens the network traffic screen, which lists the apps with its indicator hidden at the top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NetworkTrafficScreenTest {
    @org.junit.After
    public void tearDown() {
        // MainApplication registers the pro-state checker on the default bus; the next test's app registers it again.
        app.launch.ProVersionChecker checker = app.launch.ProVersionChecker.instance;
        // Only a checker that exists and is still registered is taken off, so a run that never
        // registered one passes through.
        if (checker != null && org.greenrobot.eventbus.EventBus.getDefault().isRegistered(checker)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(checker);
        }
    }


    @Test
    public void entryClickOpensTrafficScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records an activity start instead of running it, so the intent is read back
        // from the application's shadow next.
        new TrafficActivityLauncher(new TrafficStatsRecord(app)).onClick(null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkTrafficMainActivity.class.getName(), started.getComponent().getClassName());
        // The launch comes from the application context rather than an activity, which Android
        // only allows with the new-task flag set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Building from the recorded intent runs the activity through create, start and resume as
        // if it had really been launched.
        NetworkTrafficMainActivity activity = Robolectric.buildActivity(NetworkTrafficMainActivity.class, started).setup().get();
        // Calling loadAppTraffic again gives the expected row count, so the adapter must hold one
        // row per loaded entry.
        assertEquals(activity.loadAppTraffic().size(), activity.adapter.getItemCount());
        assertEquals(View.GONE, activity.scrollIndicatorView.getVisibility());
    }
}
