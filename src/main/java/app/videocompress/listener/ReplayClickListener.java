/*
 * Restarts playback by seeking the activity's player to position zero and setting playWhenReady.
 */
package app.videocompress.listener;

import android.view.View;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class ReplayClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public ReplayClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // The seek comes first, so playback starts from the beginning rather than the old
        // position.
        videoPlayerActivity.player.seekTo(0L);
        videoPlayerActivity.player.setPlayWhenReady(true);
    }
}
