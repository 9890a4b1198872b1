/*
 * Shows the preview for the centered list item once scrolling comes to rest.
 */
package app.videocompress.listener;

import androidx.recyclerview.widget.RecyclerView;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;

public final class ScrollIdleListener extends RecyclerView.OnScrollListener {
    public final VideoCompressPreviewActivity activity;

    public ScrollIdleListener(VideoCompressPreviewActivity videoCompressPreviewActivity) {
        this.activity = videoCompressPreviewActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling do nothing, so the
        // preview changes once per scroll.
        if (newState == 0) {
            this.activity.showPreview(this.activity.layoutManager.getCenterPosition());
        }
    }
}
