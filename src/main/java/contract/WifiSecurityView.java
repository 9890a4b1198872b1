package contract;

import android.content.Context;

import mvp.BaseView;

/**
 * What the Wi-Fi security presenter tells its screen.
 */
public interface WifiSecurityView extends BaseView {
    Context getContext();

    void onLocationPermissionResult(boolean granted);

    void onLocationServiceEnabled();

    void requestEnableLocationService();

    void showWifiDisabled();

    void showWifiNotConnected();

    void showWifiConnected(String ssid);

    void showWifiChanged();

    void showScanningState();

    /**
     * Wi-Fi was switched on or off.
     */
    default void showWifiState(boolean enabled) {
        if (enabled) {
            showWifiChanged();
        } else {
            showWifiDisabled();
        }
    }
}
