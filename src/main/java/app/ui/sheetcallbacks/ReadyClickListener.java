package app.ui.sheetcallbacks;

import android.view.View;

import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

/**
 * kind 1: the speed test's "ready" button. On Wi-Fi the test screen opens; otherwise the user is
 * asked first whether to go on over the mobile network.
 */
public final class ReadyClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ReadyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PrepareNetworkSpeedTestActivity activity = (PrepareNetworkSpeedTestActivity) target;
        if (activity.wifiConnected) {
            activity.playExitAnimation();
        } else {
            new PrepareNetworkSpeedTestActivity.WifiUnavailableDialog().showSafely(activity, "WifiUnavailableDialog");
        }
    }
}
