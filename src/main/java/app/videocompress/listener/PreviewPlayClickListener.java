/*
 * Opens the video player for the item captured when this listener was built, passing its path
 * under the vpa:path extra.
 */
package app.videocompress.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import listing.FileItem;
import logging.Logger;

public final class PreviewPlayClickListener implements View.OnClickListener {
    public final VideoCompressPreviewActivity activity;
    public final FileItem item;

    public PreviewPlayClickListener(VideoCompressPreviewActivity videoCompressPreviewActivity, FileItem fileItem) {
        this.activity = videoCompressPreviewActivity;
        this.item = fileItem;
    }

    @Override
    public final void onClick(View view) {
        Logger logger = VideoCompressPreviewActivity.logger;
        String path = this.item.path;
        // The preview activity is the context for both the intent and the launch, so the player
        // opens on top of it.
        Context context = this.activity;
        int state = VideoPlayerActivity.initialState;
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("vpa:path", path);
        context.startActivity(intent);
    }
}
