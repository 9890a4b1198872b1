/*
 * Self-repeating task that shows the player's position and duration as formatted text and moves
 * the progress bar to the current position. It then reposts itself on the surface view every 300
 * ms.
 */
package app.videocompress.listener;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import utils.SizeFormatter;

public final class ProgressUpdateRunnable2 implements Runnable {
    public final VideoPlayerActivity activity;
    public final TextView timeText;
    public final AppCompatSeekBar progressBar;

    public ProgressUpdateRunnable2(VideoPlayerActivity videoPlayerActivity, TextView textView, AppCompatSeekBar appCompatSeekBar) {
        this.activity = videoPlayerActivity;
        this.timeText = textView;
        this.progressBar = appCompatSeekBar;
    }

    @Override
    public final void run() {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Integer division by 1000 drops the remainder before formatting, e.g. 65400 becomes 65.
        this.timeText.setText(SizeFormatter.formatTime(videoPlayerActivity.player.getCurrentPosition() / 1000) + "/" + SizeFormatter.formatTime(videoPlayerActivity.player.getDuration() / 1000));
        this.progressBar.setProgress((int) videoPlayerActivity.player.getCurrentPosition());
        // Each run schedules the next, so the loop goes on until this runnable is removed from the
        // surface view's queue.
        videoPlayerActivity.surfaceView.postDelayed(this, 300L);
    }
}
