/*
 * Click handler for a row's compress action in the main video list. It compresses the entry at
 * once unless confirmation is needed and the entry has not failed. In that case the first click
 * shows a yes/cancel dialog, and yes compresses through RecompressDialogClickListener. Later
 * clicks skip the dialog because the activity's confirmShown flag stays set.
 */
package app.videocompress.listener;

import android.view.View;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import fancyclean.security.battery.phonemaster.R;

import listing.LabelPair;

public final class CompressConfirmClickListener implements View.OnClickListener {
    public final VideoCompressMainActivity.CompressListAdapter owner;
    public final boolean needConfirm;
    public final boolean isFailed;
    public final LabelPair.PairEntry item;
    public final int position;

    public CompressConfirmClickListener(VideoCompressMainActivity.CompressListAdapter compressListAdapter, boolean needConfirm, boolean isFailed, LabelPair.PairEntry pairEntry, int position) {
        this.owner = compressListAdapter;
        this.needConfirm = needConfirm;
        this.isFailed = isFailed;
        this.item = pairEntry;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        VideoCompressMainActivity.CompressListAdapter compressListAdapter = this.owner;
        boolean needConfirm = this.needConfirm;
        LabelPair.PairEntry pairEntry = this.item;
        int position = this.position;
        // Example: needConfirm false, or isFailed true, goes straight to compressItem with no
        // dialog.
        if (!needConfirm || this.isFailed) {
            compressListAdapter.compressItem(pairEntry, position);
            return;
        }
        VideoCompressMainActivity videoCompressMainActivity = compressListAdapter.activity;
        // confirmShown belongs to the activity, so one dialog covers every row of the list.
        if (videoCompressMainActivity.confirmShown) {
            compressListAdapter.compressItem(pairEntry, position);
            return;
        }
        // Ask once before compressing an already compressed video again
        videoCompressMainActivity.confirmShown = true;
        // The flag is already set, so cancelling this dialog still suppresses it for later clicks.
        ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(videoCompressMainActivity);
        builder.setMessage(R.string.video_compress_again_hint);
        builder.setNegativeButton(com.ironsource.adqualitysdk.sdk.R.string.cancel, new EmptyDialogClickListener());
        builder.setPositiveButton(com.ironsource.adqualitysdk.sdk.R.string.yes, new RecompressDialogClickListener(compressListAdapter, pairEntry, position), true);
        builder.create().show();
    }
}
