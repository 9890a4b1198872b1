/*
 * Keeps the player screen's controls in step with player events. The play/pause icon follows
 * playWhenReady. State 4 pauses the player and shows the loading view, and state 3 sets the seek
 * bar's max from the duration. Each video size with both dimensions non-zero triggers a posted
 * resize through VideoLayoutRunnable.
 */
package app.videocompress.listener;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;

import fancyclean.security.battery.phonemaster.R;
import player.VideoPlayer;
import player.VideoSize;

public final class PlayerEventListener implements VideoPlayer.CueListener {
    public final VideoPlayerActivity activity;
    public final ImageView playPauseIcon;
    public final ImageView loadingView;
    public final AppCompatSeekBar seekBar;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity, ImageView imageView, ImageView imageView2, AppCompatSeekBar appCompatSeekBar) {
        this.activity = videoPlayerActivity;
        this.playPauseIcon = imageView;
        this.loadingView = imageView2;
        this.seekBar = appCompatSeekBar;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        this.playPauseIcon.setImageResource(playWhenReady ? R.drawable.ic_vector_video_pause : R.drawable.ic_vector_video_play);
        if (playWhenReady) {
            // Only a true value hides the loading view; false leaves it as it is.
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        if (playbackState == 4) {
            this.activity.player.setPlayWhenReady(false);
            this.loadingView.setVisibility(View.VISIBLE);
        } else if (playbackState == 3) {
            // The duration is cast to int, so the seek bar range uses the same units as the
            // positions fed to it elsewhere.
            this.seekBar.setMax((int) this.activity.player.getDuration());
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // A zero dimension would give an aspect ratio of zero or infinity, so such sizes are
        // ignored.
        if (videoSize.width == 0 || videoSize.height == 0) {
            return;
        }
        // The resize is posted to the surface view's queue rather than run inside this callback.
        this.activity.surfaceView.post(new VideoLayoutRunnable(this, videoSize));
    }
}
