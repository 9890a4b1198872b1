/*
 * Maps the seek bar position to a compression level through compressLevels and stores it on the
 * preview activity. It shows the tip view for every level except 2, then refreshes the info for
 * the video at the list's center.
 */
package app.videocompress.listener;

import android.view.View;
import android.widget.SeekBar;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import fancy.lib.videocompress.ui.view.CenterSelectLayoutManager;
import listing.FileItem;

public final class CompressLevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoCompressPreviewActivity activity;
    public final int[] compressLevels;
    public final View tipView;

    public CompressLevelSeekBarListener(VideoCompressPreviewActivity videoCompressPreviewActivity, int[] levels, View view) {
        this.activity = videoCompressPreviewActivity;
        this.compressLevels = levels;
        this.tipView = view;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress indexes compressLevels directly, so the seek bar's max must stay below the
        // array length.
        this.activity.compressionLevel = this.compressLevels[progress];
        this.tipView.setVisibility(this.activity.compressionLevel != 2 ? View.VISIBLE : View.GONE);
        CenterSelectLayoutManager centerSelectLayoutManager = this.activity.layoutManager;
        // Before the layout manager exists, the level and tip visibility still change; only the
        // info refresh is skipped.
        if (centerSelectLayoutManager == null) {
            return;
        }
        this.activity.updateInfo((FileItem) this.activity.videoItems.get(centerSelectLayoutManager.getCenterPosition()));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
