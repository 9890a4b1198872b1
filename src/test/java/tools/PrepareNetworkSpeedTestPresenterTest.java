package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import contract.PrepareNetworkSpeedTestView;

import fancy.lib.networkspeed.ui.presenter.PrepareNetworkSpeedTestPresenter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedtestserver.LocalSpeedTestServer;

/**
 * The screen before a speed test: network check, Wi-Fi state, then IP and country from the trace.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepareNetworkSpeedTestPresenterTest {
    private LocalSpeedTestServer server;
    private final PrepareNetworkSpeedTestPresenter presenter = new PrepareNetworkSpeedTestPresenter();
    private final List<String> events = new ArrayList<>();

    /** Answers like the screen does: a Wi-Fi change re-runs the trace through the presenter. */
    private final PrepareNetworkSpeedTestView view = new PrepareNetworkSpeedTestView() {
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void onCheckComplete(boolean isAvailable) { events.add("check " + isAvailable); if (isAvailable) presenter.startSpeedTest(); }
        @Override public void onWifiUnavailable() { events.add("no wifi"); presenter.notifyNetworkChanged(); }
        @Override public void onWifiConnected(String name) { events.add("wifi " + name); presenter.notifyNetworkChanged(); }
        @Override public void onWifiLost() { events.add("wifi lost"); presenter.notifyNetworkChanged(); }
        @Override public void showLocation(String country, boolean toCountryName) { events.add("location " + country + " " + toCountryName); }
        @Override public void showIp(String ip) { events.add("ip " + ip); }
    };

    @Before
    public void setUp() throws Exception {
        server = new LocalSpeedTestServer(0, "DE");
        server.start();
        System.setProperty("speedtest.server", server.url());
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.detachView();
        System.clearProperty("speedtest.server");
        server.stop();
    }

    @Test
    public void withoutWifiTheTraceStillShowsIpAndCountry() throws Exception {
        presenter.start();
        for (int i = 0; i < 300 && !events.contains("ip 127.0.0.1"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("check true", events.get(0));
        assertTrue(events.toString(), events.contains("no wifi"));
        assertTrue(events.toString(), events.contains("ip 127.0.0.1"));
        assertTrue(events.toString(), events.contains("location DE true"));
    }
}
