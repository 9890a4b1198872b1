/*
 * Gauge view callback bound to the network speed test screen; it only holds the activity
 * reference.
 */
package app.ui.listener;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.networkspeed.ui.view.GaugeView;

public final class GaugeListener implements GaugeView.GaugeCallback {
    public final NetworkSpeedTestMainActivity activity;

    public GaugeListener(NetworkSpeedTestMainActivity activity) {
        this.activity = activity;
    }
}
