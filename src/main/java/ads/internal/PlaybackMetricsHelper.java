/*
 * Sets the stream-source value on a caller-supplied PlaybackMetrics builder, changing that builder
 * in place.
 */
package ads.internal;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsHelper {

    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
