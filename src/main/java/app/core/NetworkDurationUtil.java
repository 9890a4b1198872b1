/*
 * Sets the network transfer time, in milliseconds, on a PlaybackMetrics builder, an API 31 class.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public final class NetworkDurationUtil {
    public static void setNetworkDuration(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setNetworkTransferDurationMillis(durationMillis);
    }
}
