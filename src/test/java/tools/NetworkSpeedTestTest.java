/*
 * Exercises the speed test presenter and SpeedTestManager directly, without the screen, against a
 * local speed test server. RecordingView implements the view contract by appending a string for
 * each callback and by keeping the reported location and speeds. Tests wait on those strings and
 * assert on them. setUp starts the server, sets speedtest.server and attaches the presenter.
 * tearDown stops and detaches the presenter before it clears the property and stops the server.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.speedtest.SpeedTestManager;

import contract.NetworkSpeedTestView;

import fancy.lib.networkspeed.ui.presenter.NetworkSpeedTestPresenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedtestserver.LocalSpeedTestServer;

/**
 * The speed test screen's presenter and engine against the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTestTest {
    private LocalSpeedTestServer server;
    private NetworkSpeedTestPresenter presenter;
    private final RecordingView view = new RecordingView();

    /**
     * Progress callbacks are ignored, and only results and location are recorded. A speed of -1
     * means the matching finished callback never arrived.
     */
    static final class RecordingView implements NetworkSpeedTestView {
        final List<String> events = new ArrayList<>();
        String ip;
        String country;
        long downloadSpeed = -1;
        long uploadSpeed = -1;

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void onCheckComplete(boolean isAvailable) { events.add("check " + isAvailable); }
        @Override public void onLocationResolved(String ipInfo, String countryCode) { ip = ipInfo; country = countryCode; events.add("location"); }
        @Override public void showUnknownLocation() { events.add("unknownLocation"); }
        @Override public void onDownloadProgress(long speed) { }
        @Override public void onDownloadFinished(long averageSpeed) { downloadSpeed = averageSpeed; events.add("downloadFinished"); }
        @Override public void onDownloadFailed() { events.add("downloadFailed"); }
        @Override public void onUploadProgress(long speed) { }
        @Override public void onUploadFinished(long averageSpeed) { uploadSpeed = averageSpeed; events.add("uploadFinished"); }
        @Override public void onUploadFailed() { events.add("uploadFailed"); }
        @Override public void onServerError() { events.add("serverError"); }
        @Override public void onConnectionError() { events.add("connectionError"); }
    }

    @Before
    public void setUp() throws Exception {
        server = new LocalSpeedTestServer(0, "DE");
        server.start();
        System.setProperty("speedtest.server", server.url());
        SpeedTestManager.getInstance().timeoutMs = 1000;
        presenter = new NetworkSpeedTestPresenter();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        // The presenter is stopped first so that no run carries on into the next test, which has
        // its own server and property.
        presenter.stop();
        presenter.detachView();
        System.clearProperty("speedtest.server");
        server.stop();
    }

    /** Lets the network threads work while the main looper runs and the clock moves on. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds, which comes to 12 seconds of real sleep and 30 seconds of looper
        // time.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void traceFillsIpAndCountry() throws Exception {
        presenter.start();
        runUntil(() -> view.events.contains("location"));
        // The view must receive the client address the server sees and the country code the server
        // was built with.
        assertEquals("127.0.0.1", view.ip);
        assertEquals("DE", view.country);
    }

    @Test
    public void runReportsDownloadAndUploadSpeedsFromTheBytesMoved() throws Exception {
        presenter.start();
        runUntil(() -> view.events.contains("uploadFinished"));
        SpeedTestManager manager = SpeedTestManager.getInstance();
        // The event list serves as the failure message, so a failed check shows which callbacks
        // the view did receive.
        assertTrue(view.events.toString(), view.events.contains("check true"));
        // The downloaded count must be positive and no larger than the server reports sending. The
        // upload check below does the same against the bytes the server received.
        assertTrue(manager.downloadedBytes > 0 && manager.downloadedBytes <= server.bytesSent.get());
        assertTrue(view.downloadSpeed > 0);
        assertTrue(manager.uploadedBytes > 0 && manager.uploadedBytes <= server.bytesReceived.get());
        assertTrue(view.uploadSpeed > 0);
        // After a finished run, the presenter no longer asks for confirmation on exit.
        assertFalse(presenter.needsExitConfirm());
    }

    @Test
    public void uploadsTheServerRejectsCountNoBytes() throws Exception {
        // No page of the server lies under /gone, so every request is answered 404.
        System.setProperty("speedtest.server", server.url() + "/gone");
        // Even with every request answered 404, the run still ends with uploadFinished, and both
        // the counted bytes and the reported speed must be 0.
        presenter.start();
        runUntil(() -> view.events.contains("uploadFinished"));
        assertTrue(view.events.toString(), view.events.contains("uploadFinished"));
        assertEquals(0, SpeedTestManager.getInstance().uploadedBytes);
        assertEquals(0, view.uploadSpeed);
    }
}
