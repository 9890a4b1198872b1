/*
 * Builds the main screen and drains every started service intent to find the main service, then
 * checks the start mode on a separately built instance. The startup provider is set up by hand so
 * that WorkManager exists. After that, an unlock broadcast is sent and the reminder work queue is
 * read by tag.
 */
package mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;


import fancy.clean.MainApplication;
import fancy.clean.ui.activity.MainActivity;
import fancy.lib.main.service.MainService;
import fancy.lib.main.service.NotificationReminderWorker;

import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main screen starts the sticky main service; an unlock, caught by the start's receiver, queues the reminder work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ServicesTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @Test
    public void mainScreenStartsMainServiceAndUnlockQueuesReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Services started before this line are cleared, so the loop below sees only what the main
        // screen starts.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        boolean mainServiceStarted = false;
        // The loop drains every recorded start, since the main service may be one of several.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            mainServiceStarted |= MainService.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(mainServiceStarted);
        MainService service = Robolectric.buildService(MainService.class).create().get();
        // A new instance is asked directly, and only its return value, START_STICKY, is checked.
        assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(app, MainService.class), 0, 1));

        // Android creates the manifest's startup provider, which sets up WorkManager; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Idling runs the receiver's handling of the broadcast before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one reminder must be queued under the worker's class name as its tag; get blocks
        // until WorkManager answers.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(NotificationReminderWorker.class.getName()).get().size());
    }
}
