/*
 * Exercises the Wi-Fi security activity under Robolectric. The test fakes location permission, an
 * enabled GPS provider, an active Wi-Fi network, connection info and a single open scan result,
 * then opens the screen through DeepLinkRouter and polls until the risk page shows. It also checks
 * that the title bar's white-list button opens the white-list activity. A second test feeds Wi-Fi
 * state broadcasts and checks the tip text. The record manager singleton is dropped before and
 * after each test.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.launch.DeepLinkRouter;

import fancy.clean.MainApplication;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityMainActivity;
import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;

import fancyclean.security.battery.phonemaster.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import manager.WifiRecordManager;

import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import start.MainApplicationReset;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi security screen itself, on an open network, ends on its risk page; its title bar opens the white list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class WifiSecurityScreenTest {
    @Rule
    public final MainApplicationReset reset = new MainApplicationReset();

    @After
    public void tearDown() {
        // Keeps the record manager made with this test's application from reaching the next test.
        WifiRecordManager.instance = null;
    }

    @Test
    public void openNetworkShowsTheRiskPage() throws Exception {
        WifiRecordManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        // Scan results and the connected SSID on Android need location permission and location
        // turned on.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Arguments: connected detailed state, Wi-Fi type, subtype 0, available, connected state.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CafeOpen");
        shadowOf(wifi).setConnectionInfo(info);
        // "[ESS]" with no WPA or WEP entry describes an open network; 2412 MHz is channel 1 and
        // -50 is the signal level in dBm.
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("CafeOpen", "00:11:22:33:44:55", "[ESS]", 2412, -50)));

        // The tile's route: "wifi_security" opens the screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // open returns true for a known route and starts the screen from the host activity, which
        // is why a real activity is built first.
        assertTrue(DeepLinkRouter.open("wifi_security", host, null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WifiSecurityMainActivity.class.getName(), intent.getComponent().getClassName());
        WifiSecurityMainActivity activity = Robolectric.buildActivity(WifiSecurityMainActivity.class, intent).setup().get();
        // Gives the scan up to 20 real seconds. Each round sleeps 50 ms and advances the looper
        // 500 ms, so timed steps between scan stages run.
        long deadline = System.currentTimeMillis() + 20000;
        while (activity.riskResultLayout.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertEquals(View.VISIBLE, activity.riskResultLayout.getVisibility());
        // Only one result page may show, so the safe container stays hidden.
        assertEquals(View.GONE, activity.safeResultContainer.getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_risk_wifi_name)).getText().toString().contains("CafeOpen"));
        RecyclerView risks = activity.findViewById(R.id.rv_risk_items);
        assertTrue(risks.getAdapter().getItemCount() > 0);

        // The title bar's "White List" button opens the trusted networks.
        ArrayList<View> found = new ArrayList<>();
        // Searches only the title bar, so a matching text elsewhere on the screen cannot be
        // clicked by mistake.
        activity.findViewById(R.id.title_bar).findViewsWithText(found, activity.getString(R.string.title_white_list), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertEquals(WifiSecurityWhiteListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiTurnedOnAndOffAgainShowsWifiOff() {
        WifiRecordManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // Wi-Fi is off before the activity starts, so its first tip is the Wi-Fi-not-enabled text.
        WifiSecurityMainActivity activity = Robolectric.buildActivity(WifiSecurityMainActivity.class).setup().get();
        String off = activity.getString(R.string.text_wifi_not_enable);
        assertEquals(off, activity.wifiNotAvailableTipText.getText().toString());
        // Wi-Fi is turned on, then off again before any network is joined.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        // Enabled with no network joined gives the not-connected text.
        assertEquals(activity.getString(R.string.text_wifi_not_connected), activity.wifiNotAvailableTipText.getText().toString());
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        shadowOf(Looper.getMainLooper()).idle();
        // Disabling again must bring back the off text, so the tip updates in both directions.
        assertEquals(off, activity.wifiNotAvailableTipText.getText().toString());
    }
}
