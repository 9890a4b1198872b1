/*
 * Yes-button handler of the recompress prompt. It compresses the entry and position captured when
 * the prompt was built, whatever button index is passed.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;
import listing.LabelPair;

public final class RecompressDialogClickListener implements DialogInterface.OnClickListener {
    public final VideoCompressMainActivity.CompressListAdapter owner;
    public final LabelPair.PairEntry item;
    public final int position;

    public RecompressDialogClickListener(VideoCompressMainActivity.CompressListAdapter compressListAdapter, LabelPair.PairEntry pairEntry, int position) {
        this.owner = compressListAdapter;
        this.item = pairEntry;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // This is the same compressItem call that is made when no prompt is needed.
        this.owner.compressItem(this.item, this.position);
    }
}
