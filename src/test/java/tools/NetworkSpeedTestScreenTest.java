/*
 * Drives the network speed test screen against a local speed test server that is created for each
 * test. setUp points the screen at that server through the speedtest.server system property and
 * shortens the manager's timeout. tearDown removes the property and stops the server, and
 * MainApplicationReset clears the application's singletons. runUntil pumps the main looper with a
 * moving clock while the network threads run. The three tests cover a full run, a failing trace
 * and cancellation from the exit dialog.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.speedtest.SpeedTestManager;

import fancy.clean.MainApplication;
import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import speedtestserver.LocalSpeedTestServer;

/**
 * The speed test screen against the local stand-in server: a whole test, a failed trace, and a
 * stop from the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NetworkSpeedTestScreenTest {
    private LocalSpeedTestServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test means that its counters and its failTrace flag start from
        // their initial values every time.
        server = new LocalSpeedTestServer(0, "DE");
        server.start();
        System.setProperty("speedtest.server", server.url());
        // The manager is a singleton, so this timeout stays set across tests until it is changed
        // again, as the exit test does.
        SpeedTestManager.getInstance().timeoutMs = 1000;
    }

    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @After
    public void tearDown() {
        System.clearProperty("speedtest.server");
        server.stop();
    }

    /** Lets the network threads work while the main looper runs and the clock moves on. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds of a 20 ms real sleep plus 50 ms of looper time, about 12 seconds of
        // wall clock and 30 seconds of simulated time. After that the caller's assert reports the
        // timeout as a failure.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void testShowsLocationAndBothSpeeds() throws Exception {
        ActivityController<NetworkSpeedTestMainActivity> controller =
                Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup();
        NetworkSpeedTestMainActivity activity = controller.get();
        runUntil(() -> activity.uploadSuccess);
        assertTrue(activity.downloadSuccess && activity.uploadSuccess);
        // The screen must show the address the local server sees for the connection, which is
        // 127.0.0.1.
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.tv_ip_info)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_download_speed)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tv_upload_speed)).getText().length() > 0);
        assertTrue(activity.getSharedPreferences("network_speed_test", Context.MODE_PRIVATE)
                .getLong("last_network_speed_test_time", 0L) > 0L);
        assertEquals(View.GONE, activity.errorText.getVisibility());
    }

    @Test
    public void failedTraceShowsTheErrorText() throws Exception {
        // With failTrace set, the failure must surface as visible error text.
        server.failTrace = true;
        NetworkSpeedTestMainActivity activity = Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup().get();
        runUntil(() -> activity.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
    }

    @Test
    public void exitDialogStopsTheRunningTest() throws Exception {
        // A 60-second timeout keeps the run going long enough to be stopped through the dialog, so
        // it does not end on its own first.
        SpeedTestManager.getInstance().timeoutMs = 60000;
        NetworkSpeedTestMainActivity activity = Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup().get();
        // Bytes sent by the server show that the test is already moving data before back is
        // pressed.
        runUntil(() -> server.bytesSent.get() > 0);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing back shows the confirm dialog under this tag, and its negative button is the
        // one clicked to stop the run.
        NetworkSpeedTestMainActivity.ExitConfirmDialog dialog = (NetworkSpeedTestMainActivity.ExitConfirmDialog)
                activity.getSupportFragmentManager().findFragmentByTag("ConfirmExitSpeedTestDialogFragment");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runUntil(activity::isFinishing);
        // After the screen finishes, a 300 ms pause lets in-flight transfers settle before the
        // byte total is taken. The next 700 ms of real time and looper time must add no bytes,
        // which shows that the transfers stopped.
        Thread.sleep(300);
        long moved = server.bytesSent.get() + server.bytesReceived.get();
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue(activity.isFinishing());
        assertEquals(moved, server.bytesSent.get() + server.bytesReceived.get());
        assertEquals(View.GONE, activity.errorText.getVisibility());
    }
}
