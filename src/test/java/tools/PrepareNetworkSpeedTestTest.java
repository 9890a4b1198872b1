/*
 * Drives the speed-test preparation screen against a local server started for each test, whose
 * address reaches the code under test through a system property. One test waits for the IP and
 * country labels. It then checks that the ready button first asks through a dialog when Wi-Fi is
 * missing, and that the dialog's positive button opens the test screen. The other test fires the
 * registered network callbacks and expects the Wi-Fi row to appear. The speed-test manager's
 * listener is cleared before each test so none carries over.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.speedtest.SpeedTestManager;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

import fancyclean.security.battery.phonemaster.R;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import speedtestserver.LocalSpeedTestServer;

/**
 * The screen before a speed test, against the local stand-in server: IP and country, then, with
 * no Wi-Fi, a question before the test screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepareNetworkSpeedTestTest {
    private LocalSpeedTestServer server;

    @Before
    public void setUp() throws Exception {
        // The server's address is read back through url(), so no fixed port is assumed; the
        // country code given here is what the location label must show.
        server = new LocalSpeedTestServer(0, "DE");
        server.start();
        // Set before any activity is built, so the screen's lookup reads this server's address.
        System.setProperty("speedtest.server", server.url());
        SpeedTestManager.getInstance().listener = null;
    }

    @After
    public void tearDown() {
        // Cleared and stopped after each test, so a later test never reaches a stopped server
        // through a leftover property.
        System.clearProperty("speedtest.server");
        server.stop();
    }

    @Test
    public void showsIpAndCountryFromTheTrace() throws Exception {
        ActivityController<PrepareNetworkSpeedTestActivity> controller =
                Robolectric.buildActivity(PrepareNetworkSpeedTestActivity.class).setup();
        PrepareNetworkSpeedTestActivity activity = controller.get();
        TextView ip = activity.findViewById(R.id.tv_ip);
        // The lookup finishes on another thread in real time, so each round sleeps and then
        // advances the paused main looper by the same 20 ms. The loop stops at the first non-empty
        // text or after 300 rounds, about six seconds, and leaves any timeout to the assertion.
        for (int i = 0; i < 300 && ip.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The expected IP is the loopback address the test reaches the server on.
        assertEquals("127.0.0.1", ip.getText().toString());
        // A Locale with an empty language and only the country code gives that country's display
        // name in the default locale, which is the label's expected text.
        assertEquals(new Locale("", "DE").getDisplayCountry(),
                ((TextView) activity.findViewById(R.id.tv_location)).getText().toString());

        // Without Wi-Fi the ready button asks first; "continue" opens the test screen.
        activity.findViewById(R.id.rl_ready).performClick();
        // Showing the dialog fragment is posted to the main looper, so the looper must be idled
        // before the fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PrepareNetworkSpeedTestActivity.WifiUnavailableDialog dialog = (PrepareNetworkSpeedTestActivity.WifiUnavailableDialog)
                activity.getSupportFragmentManager().findFragmentByTag("WifiUnavailableDialog");
        // Nothing is started until the dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second of looper time lets any delayed start run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(NetworkSpeedTestMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The activity's lifecycle is ended here, before the after-method stops the server.
        controller.pause().stop().destroy();
    }

    @Test
    public void wifiRowShowsWhenWifiConnectsWhileOpen() {
        ActivityController<PrepareNetworkSpeedTestActivity> controller =
                Robolectric.buildActivity(PrepareNetworkSpeedTestActivity.class).setup();
        PrepareNetworkSpeedTestActivity activity = controller.get();
        // The row starts hidden before any network callback fires.
        assertEquals(View.GONE, activity.wifiContainer.getVisibility());
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // Every callback the activity registered with the connectivity shadow is fired by hand
        // with the active network, as if a connection had just come up.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
        // The visibility change may be posted to the main thread, so the looper is idled before
        // the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.wifiContainer.getVisibility());
        controller.pause().stop().destroy();
    }
}
