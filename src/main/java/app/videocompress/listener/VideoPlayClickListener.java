/*
 * Opens the video player for a fixed FileItem, putting its path under the vpa:path extra and
 * launching from the clicked view's context.
 */
package app.videocompress.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;
import listing.FileItem;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final FileItem item;

    public VideoPlayClickListener(FileItem fileItem) {
        this.item = fileItem;
    }

    @Override
    public final void onClick(View view) {
        // Taking the context from the view means the listener needs no activity reference of its
        // own.
        Context context = view.getContext();
        String path = this.item.path;
        int state = VideoPlayerActivity.initialState;
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("vpa:path", path);
        context.startActivity(intent);
    }
}
