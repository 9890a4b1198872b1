/*
 * A click handler that reapplies the activity's fileItems with whichever of the two shared sort
 * comparators is not currently active.
 */
package app.videocompress.listener;

import android.view.View;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import compressutil.SortOrderHolder;

public final class SortOrderClickListener implements View.OnClickListener {

    public final VideoCompressMainActivity activity;

    public SortOrderClickListener(VideoCompressMainActivity videoCompressMainActivity) {
        this.activity = videoCompressMainActivity;
    }

    // Toggles between the two sort comparators
    @Override
    public final void onClick(View view) {
        VideoCompressMainActivity videoCompressMainActivity = this.activity;
        // Only defaultComparator switches to alternateComparator; any other current value,
        // including null, switches back to defaultComparator.
        videoCompressMainActivity.applySortOrder(videoCompressMainActivity.fileItems, videoCompressMainActivity.sortComparator == SortOrderHolder.defaultComparator ? SortOrderHolder.alternateComparator : SortOrderHolder.defaultComparator);
    }
}
