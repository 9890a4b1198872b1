/*
 * Uses ToolbarSettingActivity.setToolbarEnabled as the switch and reads the start and stop
 * requests for MainService that the application shadow records. The recorded start intent is then
 * used to build the service, so the test checks what that exact request puts in the foreground and
 * in the notification manager. ToolbarManager.instance is a static field, and tearDown clears it
 * after the test.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.toolbar.service.ToolbarManager;

import fancy.clean.MainApplication;
import fancy.lib.main.service.MainService;
import fancy.lib.toolbar.ui.activity.ToolbarSettingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.MainApplicationReset;

/** Switched on, the toolbar service posts its ongoing notification and goes foreground with it; switched off, it is stopped and posts nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ToolbarNotificationTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    /**
     * Robolectric reuses the JVM between tests, so static fields outlive the application built for
     * each test unless they are cleared.
     */
    @After
    public void tearDown() {
        ToolbarManager.instance = null;
    }

    @Test
    public void enabledToolbarServiceGoesForegroundWithItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ToolbarSettingActivity settings = Robolectric.buildActivity(ToolbarSettingActivity.class).setup().get();
        // Turning the toolbar off first gives a known starting point: it must record a stop for
        // MainService. The clear that follows drops earlier start requests, so the start read next
        // can only come from the enable call.
        settings.setToolbarEnabled(false);
        assertEquals(MainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(app).clearStartedServices();
        settings.setToolbarEnabled(true);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MainService.class.getName(), start.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and start id 1, delivering the recorded intent the
        // same way the system would.
        MainService service = Robolectric.buildService(MainService.class, start).create().startCommand(0, 1).get();
        Notification toolbar = shadowOf(service).getLastForegroundNotification();
        assertNotNull(toolbar);
        // The same id is then used to fetch the notification from the notification manager shadow,
        // so both checks refer to one posting.
        assertEquals(180710, shadowOf(service).getLastForegroundNotificationId());
        // Masking flags with FLAG_ONGOING_EVENT gives a nonzero value only when the ongoing bit is
        // set.
        assertTrue((toolbar.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Phone Master", shadowOf(nm).getNotification(180710).extras.getString(Notification.EXTRA_TITLE));

        settings.setToolbarEnabled(false);
        // Built with no intent and start id 2 after the switch is off. A null foreground
        // notification means this start did not go foreground.
        MainService stopped = Robolectric.buildService(MainService.class).create().startCommand(0, 2).get();
        assertNull(shadowOf(stopped).getLastForegroundNotification());
    }
}
