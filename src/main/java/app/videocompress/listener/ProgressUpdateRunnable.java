/*
 * Pushes a progress value for one video to the progress view assigned to it, but only if that view
 * is still tagged with this video.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;
import fancy.lib.videocompress.ui.view.VideoCompressProgressView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listing.FileItem;

public final class ProgressUpdateRunnable implements Runnable {
    public final VideoCompressingActivity activity;
    public final int progress;
    public final FileItem item;

    public ProgressUpdateRunnable(VideoCompressingActivity videoCompressingActivity, FileItem fileItem, int i) {
        this.activity = videoCompressingActivity;
        this.item = fileItem;
        this.progress = i;
    }

    @Override
    public final void run() {
        VideoCompressingActivity videoCompressingActivity = this.activity;
        List<VideoCompressProgressView> progressViews = videoCompressingActivity.progressViews;
        ArrayList videoList = videoCompressingActivity.videoList;
        // Progress views are reused round-robin across the video list
        VideoCompressProgressView progressView = progressViews.get(videoList.indexOf(this.item) % videoCompressingActivity.progressViews.size());
        // Because slots are shared, this tag check drops an update for a video whose view has
        // since been given to another video.
        if (Objects.equals(progressView.getTag(), this.item)) {
            progressView.setProgress(this.progress);
        }
    }
}
