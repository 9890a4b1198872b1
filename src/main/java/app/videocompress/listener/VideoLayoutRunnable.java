/*
 * Resizes the player's surface view to fit inside its parent while keeping the video's display
 * aspect ratio, including the pixel aspect ratio.
 */
package app.videocompress.listener;

import android.view.View;
import android.view.ViewGroup;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import player.VideoSize;

public final class VideoLayoutRunnable implements Runnable {
    public final PlayerEventListener owner;
    public final VideoSize size;

    public VideoLayoutRunnable(PlayerEventListener playerEventListener, VideoSize videoSize) {
        this.owner = playerEventListener;
        this.size = videoSize;
    }

    @Override
    public final void run() {
        View view = (View) this.owner.activity.surfaceView.getParent();
        int width = view.getWidth();
        int height = view.getHeight();
        // A parent that has not been measured yet has zero size, and then the layout is left
        // unchanged.
        if (width != 0 && height != 0) {
            VideoSize videoSize = this.size;
            // Example: a 2000x1000 frame with pixel ratio 1 gives f = 2.
            float f = (float) videoSize.width / videoSize.height * videoSize.pixelWidthHeightRatio;
            ViewGroup.LayoutParams layoutParams = this.owner.activity.surfaceView.getLayoutParams();
            // Fit the video into the parent while keeping its aspect ratio
            if (f >= (float) width / height) {
                // Example: f = 2 in a 1000x1500 parent is above 0.667, so width 1000 and height
                // round(1000 / 2) = 500.
                layoutParams.width = width;
                layoutParams.height = Math.round(width / f);
            } else {
                // Example: f = 0.5 in a 1000x1500 parent is below 0.667, so height 1500 and width
                // round(1500 * 0.5) = 750.
                layoutParams.height = height;
                layoutParams.width = Math.round(height * f);
            }
            this.owner.activity.surfaceView.setLayoutParams(layoutParams);
        }
    }
}
