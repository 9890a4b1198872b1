package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.speedtest.SpeedTestManager;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

import fancyclean.security.battery.phonemaster.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import speedtestserver.LocalSpeedTestServer;

/**
 * The speed test screen runs a whole test against the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedTestScreenTest {
    private LocalSpeedTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocalSpeedTestServer(0, "DE");
        server.start();
        System.setProperty("speedtest.server", server.url());
        SpeedTestManager.getInstance().timeoutMs = 1000;
    }

    @After
    public void tearDown() {
        System.clearProperty("speedtest.server");
        server.stop();
    }

    @Test
    public void testShowsLocationAndBothSpeeds() throws Exception {
        ActivityController<NetworkSpeedTestMainActivity> controller =
                Robolectric.buildActivity(NetworkSpeedTestMainActivity.class).setup();
        NetworkSpeedTestMainActivity activity = controller.get();
        for (int i = 0; i < 600 && !activity.uploadSuccess; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(activity.downloadSuccess && activity.uploadSuccess);
        assertEquals("127.0.0.1", ((TextView) activity.findViewById(R.id.tv_ip_info)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_download_speed)).getText().length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tv_upload_speed)).getText().length() > 0);
        assertTrue(activity.getSharedPreferences("network_speed_test", Context.MODE_PRIVATE)
                .getLong("last_network_speed_test_time", 0L) > 0L);
        assertEquals(View.GONE, activity.errorText.getVisibility());
    }
}
