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

import contract.WhiteListView;
import contract.WifiSecurityMainView;

import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityWhiteListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import manager.WifiRecordManager;

import model.WhiteListItem;
import model.WifiRecord;
import model.WifiRiskItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        WifiSecurityMainPresenter presenter;
        Vector<WifiRiskItem> result;

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public void onLocationPermissionResult(boolean granted) { if (granted) presenter.checkLocationService(); }
        public void onLocationServiceEnabled() { hideLocationNotAvailable(); }
        public void requestEnableLocationService() {}
        public void showWifiDisabled() {}
        public void showWifiNotConnected() {}
        public void showWifiConnected(String ssid) { presenter.startScan(); }
        public void showWifiChanged() {}
        public void showScanningState() {}
        public void showSafeState() {}
        public void showLocationNotAvailable() {}
        public void hideLocationNotAvailable() { presenter.checkWifiState(); }
        public void onRiskScanned(WifiRiskItem r) {}
        public void onRiskDetected(WifiRiskItem r) {}
        public void onRiskAssessed(WifiRiskItem r) {}
        public void onRiskVerified(WifiRiskItem r) {}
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

    private static void joinNetwork(String ssid, String capabilities) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance(ssid, "00:11:22:33:44:55", capabilities, 2412, -50)));
    }

    private static Vector<WifiRiskItem> scan() throws Exception {
        ScreenView view = new ScreenView();
        view.presenter = new WifiSecurityMainPresenter();
        view.presenter.attachView(view);
        view.presenter.initialize();
        view.presenter.mExecutor.shutdown();
        assertTrue(view.presenter.mExecutor.awaitTermination(10, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.result);
        return view.result;
    }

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
        WifiRecord record = WifiRecordManager.getInstance(RuntimeEnvironment.getApplication()).recordDao.get("CafeOpen");
        assertTrue(record.risky);

        joinNetwork("HomeNet", "[WPA2-PSK-CCMP][ESS]");
        assertFalse(risky(scan()));
        assertFalse(WifiRecordManager.getInstance(RuntimeEnvironment.getApplication()).recordDao.get("HomeNet").risky);
    }

    static class ListScreen implements WhiteListView {
        ArrayList<WhiteListItem> list;
        WhiteListItem removed;

        public Context getContext() { return RuntimeEnvironment.getApplication(); }
        public void showLoading() {}
        public void showWhiteList(ArrayList<WhiteListItem> whiteList) { list = whiteList; }
        public void onAlternativeListLoaded(ArrayList<WhiteListItem> alternatives) { list = alternatives; }
        public void onWifiAddedToWhiteList(WhiteListItem item) {}
        public void onWhiteListItemRemoved(WhiteListItem item) { removed = item; }
    }

    private static void flush(WifiSecurityWhiteListPresenter presenter) throws Exception {
        presenter.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trustedNetworkIsNotFlaggedUntilRemovedFromWhiteList() throws Exception {
        joinNetwork("CafeOpen", "[ESS]");
        ListScreen screen = new ListScreen();
        WifiSecurityWhiteListPresenter presenter = new WifiSecurityWhiteListPresenter();
        presenter.attachView(screen);
        presenter.loadAlternativeWifiList();
        flush(presenter);
        assertEquals(1, screen.list.size());
        WhiteListItem cafe = screen.list.get(0);
        presenter.addToWhiteList(cafe);
        presenter.loadWhiteList();
        flush(presenter);
        assertEquals(Collections.singletonList(cafe), screen.list);
        assertFalse(risky(scan()));

        presenter.removeFromWhiteList(cafe);
        flush(presenter);
        assertEquals(cafe, screen.removed);
        assertTrue(risky(scan()));
    }
}
