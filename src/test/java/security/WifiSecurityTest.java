/*
 * Drives the Wi-Fi security presenters directly. A stub view chains each callback into the next
 * presenter call, from permission to location service to Wi-Fi state to scan, so initialize alone
 * runs a full scan. The scan helper then waits for the presenter's executor, idles the main looper
 * and returns the risks reported at completion. The white-list test adds an open network through
 * the activity's sheet and expects scans to stop flagging it until it is removed.
 */
package security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import androidx.recyclerview.widget.RecyclerView;

import contract.WifiSecurityMainView;

import fancy.lib.wifisecurity.ui.activity.WifiSecurityWhiteListActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import fancyclean.security.battery.phonemaster.R;

import java.util.Collections;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import listeners.AddWhiteListListener;

import manager.WifiRecordManager;

import model.WifiRecord;
import model.WifiRiskItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import scan.ScanSession;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiSecurityTest {
    /** Plays the screen's part: each answer leads to the next step, as WifiSecurityMainActivity does. */
    static class ScreenView implements WifiSecurityMainView, ScanSession.RiskCallback {
        /**
         * Must be set before attachView, because the callbacks below call it.
         */
        WifiSecurityMainPresenter presenter;
        Vector<WifiRiskItem> result;

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        /**
         * A denied permission ends the chain, so onScanCompleted never runs and scan() fails its
         * assertNotNull.
         */
        public void onLocationPermissionResult(boolean granted) { if (granted) presenter.checkLocationService(); }
        public void onLocationServiceEnabled() { hideLocationNotAvailable(); }
        public void requestEnableLocationService() {}
        public void showWifiDisabled() {}
        public void showWifiNotConnected() {}
        /**
         * A connected network is the point at which the scan starts.
         */
        public void showWifiConnected(String ssid) { presenter.startScan(); }
        public void showWifiChanged() {}
        public void showScanningState() {}
        public void showSafeState() {}
        public void showLocationNotAvailable() {}
        /**
         * Hiding the location notice moves on to checking Wi-Fi state, which leads to
         * showWifiConnected.
         */
        public void hideLocationNotAvailable() { presenter.checkWifiState(); }
        public void onRiskScanned(WifiRiskItem r) {}
        public void onRiskDetected(WifiRiskItem r) {}
        public void onRiskAssessed(WifiRiskItem r) {}
        public void onRiskVerified(WifiRiskItem r) {}
        /**
         * Only the final list is kept; the per-item callbacks are ignored.
         */
        public void onScanCompleted(Vector<WifiRiskItem> risks) { result = risks; }
    }

    @Before
    public void connect() {
        WifiRecordManager.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Turns Wi-Fi on, sets the connected SSID and makes one scan result with the given
     * capabilities for that SSID. The BSSID, frequency and level are the same on every call.
     */
    private static void joinNetwork(String ssid, String capabilities) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", capabilities, 2412, -50)));
    }

    /**
     * Each call builds a new presenter and view, so scans share state only through what
     * WifiRecordManager stores.
     */
    private static Vector<WifiRiskItem> scan() throws Exception {
        ScreenView view = new ScreenView();
        view.presenter = new WifiSecurityMainPresenter();
        view.presenter.attachView(view);
        view.presenter.initialize();
        // shutdown lets the tasks already submitted finish; awaitTermination returns false,
        // failing the assert, if they take more than 10 s.
        view.presenter.mExecutor.shutdown();
        assertTrue(view.presenter.mExecutor.awaitTermination(10, TimeUnit.SECONDS));
        // Delivers the callbacks that the finished tasks posted to the main thread,
        // onScanCompleted among them.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.result);
        return view.result;
    }

    /**
     * Any item with a risk level other than 0 makes the list risky; an empty list is not risky.
     */
    private static boolean risky(Vector<WifiRiskItem> items) {
        for (WifiRiskItem item : items) {
            if (item.riskLevel != 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void openNetworkIsARiskAndSecuredOneIsSafe() throws Exception {
        joinNetwork("CafeOpen", "[ESS]");
        assertTrue(risky(scan()));
        // The scan stores a record per SSID, and the open network's record is marked risky.
        WifiRecord record = WifiRecordManager.getInstance(RuntimeEnvironment.getApplication()).recordDao.get("CafeOpen");
        assertTrue(record.risky);

        // A WPA2-PSK capability string marks the network as secured.
        joinNetwork("HomeNet", "[WPA2-PSK-CCMP][ESS]");
        assertFalse(risky(scan()));
        assertFalse(WifiRecordManager.getInstance(RuntimeEnvironment.getApplication()).recordDao.get("HomeNet").risky);
    }

    /** Lays a list out and clicks the given view of its first row. */
    private static void clickFirstRow(RecyclerView list, int viewId) {
        // A RecyclerView creates row views only during layout, so measuring and laying it out at
        // 1080×1920 is needed before getChildAt(0) returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(viewId).performClick();
    }

    private static void flush(WifiSecurityWhiteListPresenter presenter) throws Exception {
        // Waits for an empty task queued behind the presenter's work, which on a single-threaded
        // executor means earlier tasks are done. It then runs what they posted to the main thread.
        presenter.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trustedNetworkIsNotFlaggedUntilRemovedFromWhiteList() throws Exception {
        joinNetwork("CafeOpen", "[ESS]");
        WifiSecurityWhiteListActivity activity = Robolectric.buildActivity(WifiSecurityWhiteListActivity.class).setup().get();
        WifiSecurityWhiteListPresenter presenter = (WifiSecurityWhiteListPresenter) activity.presenterDelegate.getPresenter();
        // The title bar's "add" opens the sheet of networks in reach; its row's button trusts one.
        new AddWhiteListListener(activity).onClick(null);
        flush(presenter);
        WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog sheet = (WifiSecurityWhiteListActivity.AddWhiteListBottomSheetDialog)
                activity.getSupportFragmentManager().findFragmentByTag("AddWhiteListBottomSheetDialog");
        // Flushing after the sheet opens and again after it is found lets its list of networks in
        // reach fill before a row is clicked.
        flush(presenter);
        clickFirstRow(sheet.alternativeListView, R.id.btn_add);
        flush(presenter);
        flush(presenter); // the added network's reload of the white list
        // The white-list count shows the one added network.
        assertEquals("1", activity.countText.getText().toString());
        // A trusted open network is not flagged by a scan.
        assertFalse(risky(scan()));

        // Removing the only entry empties the list, so the empty view shows and the next scan
        // flags the network again.
        clickFirstRow(activity.whiteListView, R.id.btn_remove);
        flush(presenter);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertTrue(risky(scan()));
    }
}
