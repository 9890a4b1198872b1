/*
 * Checks the MainService start path at application start and its retry after a failure. After 4 s
 * of main-looper time the application has started MainService. A failed start reported to
 * ToolbarRetryStarter schedules an alarm, and the alarm's PendingIntent names a broadcast
 * receiver. The alarm never fires in the test, so the receiver is built by reflection from that
 * intent and called directly; it must start MainService again. The static ToolbarManager instance
 * is cleared after each test.
 */
package upsell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.toolbar.service.ToolbarManager;
import app.toolbar.service.ToolbarRetryStarter;

import fancy.clean.MainApplication;
import fancy.lib.main.service.MainService;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The start starts the toolbar service; a failed start sets the retry alarm, whose receiver starts the service again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ToolbarRetryTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @After
    public void tearDown() {
        // Drops the static instance that getInstance creates in the test, so the next test gets a
        // fresh manager.
        ToolbarManager.instance = null;
    }

    @Test
    public void toolbarStartsOnStartAndAFailedStartIsRetriedByTheAlarm() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The start defers the toolbar service by 4 s.
        shadowOf(app).clearStartedServices();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        // After the 4 s the next started service must be MainService.
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Passing false reports a failed start, which is what makes the retry starter set its
        // alarm.
        new ToolbarRetryStarter(ToolbarManager.getInstance(app)).onServiceStarted(false);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        // The saved intent of the alarm's PendingIntent carries the receiver's component.
        Intent retry = shadowOf(alarm.operation).getSavedIntent();
        // Cleared again so the next started service can only come from the receiver.
        shadowOf(app).clearStartedServices();
        // The receiver class needs an accessible no-argument constructor for this reflective
        // creation.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(retry.getComponent().getClassName()).getDeclaredConstructor().newInstance();
        receiver.onReceive(app, retry);

        assertEquals(MainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
