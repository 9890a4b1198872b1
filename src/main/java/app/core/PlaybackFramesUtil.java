/*
 * Records the number of video frames played on a PlaybackMetrics builder, which needs API 31.
 */
package app.core;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackFramesUtil {
    public static void setFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
        builder.setVideoFramesPlayed(framesPlayed);
    }
}
