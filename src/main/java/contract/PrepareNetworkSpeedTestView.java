package contract;

import android.content.Context;

import mvp.BaseView;

/**
 * The screen before a speed test: network type, Wi-Fi name, location and IP.
 */
public interface PrepareNetworkSpeedTestView extends BaseView {
    Context getContext();

    void onCheckComplete(boolean isAvailable);

    void onWifiUnavailable();

    void onWifiConnected(String name);

    void onWifiLost();

    void showLocation(String country, boolean toCountryName);

    void showIp(String ip);
}
