/*
 * Prepares the speed test screen. onStart reports whether any network is connected. startSpeedTest
 * shows the Wi-Fi state once and then follows Wi-Fi changes through a NetworkCallback, which is
 * registered at most once per presenter. notifyNetworkChanged makes this presenter the
 * SpeedTestManager listener, and the trace answer comes back through onResult or onError as the IP
 * and country shown on the view. On detach, the callback and the listener are released.
 */
package fancy.lib.networkspeed.ui.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.speedmodel.SpeedTestResult;
import app.speedtest.SpeedTestListener;
import app.speedtest.SpeedTestManager;

import contract.PrepareNetworkSpeedTestView;

import fancyclean.security.battery.phonemaster.R;

import presenter.BasePresenter;

/**
 * Before a speed test: checks that there is a network, follows the Wi-Fi state, and runs the
 * trace call for the IP and the country each time the network changes.
 */
public class PrepareNetworkSpeedTestPresenter extends BasePresenter<PrepareNetworkSpeedTestView>
        implements SpeedTestListener {
    public ConnectivityManager.NetworkCallback wifiCallback;

    @Override
    public void onStart() {
        PrepareNetworkSpeedTestView view = (PrepareNetworkSpeedTestView) this.view;
        if (view == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no active network, so the
        // check reports false instead of throwing.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        view.onCheckComplete(network != null && network.isConnected());
    }

    /**
     * Shows the Wi-Fi state now and on each change; every update runs the trace again through
     * the view's notifyNetworkChanged.
     */
    public void startSpeedTest() {
        PrepareNetworkSpeedTestView view = (PrepareNetworkSpeedTestView) this.view;
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current Wi-Fi state is read synchronously so the screen is correct before the first
        // callback arrives.
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null && wifi.isConnected()) {
            view.onWifiConnected(wifiName(context));
        } else {
            view.onWifiUnavailable();
        }
        // The null check keeps repeated calls from registering a second callback; the field is
        // cleared again only when the view detaches.
        if (wifiCallback == null) {
            wifiCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    // NetworkCallback methods run on a connectivity thread rather than the main
                    // thread, so the view update is posted through mainHandler. The view is
                    // re-read when the post runs because it may have detached in the meantime.
                    mainHandler.post(() -> {
                        PrepareNetworkSpeedTestView attached = (PrepareNetworkSpeedTestView) PrepareNetworkSpeedTestPresenter.this.view;
                        if (attached != null) {
                            attached.onWifiConnected(wifiName(attached.getContext()));
                        }
                    });
                }

                @Override
                public void onLost(Network network) {
                    mainHandler.post(() -> {
                        PrepareNetworkSpeedTestView attached = (PrepareNetworkSpeedTestView) PrepareNetworkSpeedTestPresenter.this.view;
                        if (attached != null) {
                            attached.onWifiLost();
                        }
                    });
                }
            };
            // The request is limited to the Wi-Fi transport, so onAvailable and onLost fire only
            // for Wi-Fi networks, not for mobile data.
            manager.registerNetworkCallback(new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), wifiCallback);
        }
    }

    /**
     * Runs the trace call for the current network.
     */
    public void notifyNetworkChanged() {
        SpeedTestManager manager = SpeedTestManager.getInstance();
        manager.listener = this;
        manager.start();
    }

    @Override
    public void onResult(SpeedTestResult result) {
        PrepareNetworkSpeedTestView view = (PrepareNetworkSpeedTestView) this.view;
        if (view == null) {
            return;
        }
        String unknown = view.getContext().getString(R.string.text_unknown);
        // Each missing field falls back to the localized unknown text on its own. For example, a
        // result with an IP but no country shows the IP and an unknown location.
        view.showIp(result.ip != null ? result.ip : unknown);
        if (result.country != null) {
            // The boolean passed to showLocation is true only when a real country was resolved.
            view.showLocation(result.country, true);
        } else {
            view.showLocation(unknown, false);
        }
    }

    @Override
    public void onError() {
        PrepareNetworkSpeedTestView view = (PrepareNetworkSpeedTestView) this.view;
        if (view == null) {
            return;
        }
        String unknown = view.getContext().getString(R.string.text_unknown);
        // A failed trace clears both fields to unknown, the same as a result in which neither
        // field is known.
        view.showIp(unknown);
        view.showLocation(unknown, false);
    }

    /**
     * The screen's activity never stops this presenter itself, so the Wi-Fi callback and the
     * trace listener are dropped when the view goes.
     */
    @Override
    public void onViewDetached() {
        PrepareNetworkSpeedTestView view = (PrepareNetworkSpeedTestView) this.view;
        if (wifiCallback != null && view != null) {
            ConnectivityManager manager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(wifiCallback);
            wifiCallback = null;
        }
        SpeedTestManager manager = SpeedTestManager.getInstance();
        // The listener is cleared only if it is still this presenter, so a listener installed
        // since then by another screen is left in place.
        if (manager.listener == this) {
            manager.listener = null;
        }
    }

    private static String wifiName(Context context) {
        // The WifiManager is fetched from the application context so the service is not bound to
        // the activity's context.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // A missing or unknown SSID falls back to the generic Wi-Fi label.
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return context.getString(R.string.wifi);
        }
        // getSSID wraps names in double quotes, so a raw value of "Home" with its quotes is shown
        // as Home.
        return ssid.replace("\"", "");
    }
}
