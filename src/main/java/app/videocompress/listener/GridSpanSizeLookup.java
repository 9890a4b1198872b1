/*
 * Sizes grid cells from the type of the item in the adapter's current list. The list is read on
 * every call, so span sizes follow list updates.
 */
package app.videocompress.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import listing.LabelPair;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final VideoCompressMainActivity activity;

    public GridSpanSizeLookup(VideoCompressMainActivity videoCompressMainActivity) {
        this.activity = videoCompressMainActivity;
    }

    // Section headers span the full row of three columns
    @Override
    public final int getSpanSize(int i) {
        // The position must lie within the current list, otherwise get throws
        // IndexOutOfBoundsException.
        return this.activity.adapter.getCurrentList().get(i) instanceof LabelPair ? 3 : 1;
    }
}
