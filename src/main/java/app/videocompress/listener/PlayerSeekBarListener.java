/*
 * Seeks the player only when the user releases the seek bar thumb; dragging alone does not seek.
 */
package app.videocompress.listener;

import android.widget.SeekBar;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoPlayerActivity activity;

    public PlayerSeekBarListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The progress value is used as the seek position directly, matching a seek bar range set
        // from the player's duration.
        this.activity.player.seekTo(seekBar.getProgress());
    }
}
