/*
 * Predicate over PairEntry rows that passes those whose FileItem is in the main activity's
 * selectedItems. It relies on the list's contains check, so it follows FileItem equality.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.function.Predicate;
import listing.LabelPair;

public final class SelectedItemFilter implements Predicate {
    public final VideoCompressMainActivity.ItemViewHolder owner;

    public SelectedItemFilter(VideoCompressMainActivity.ItemViewHolder itemViewHolder) {
        this.owner = itemViewHolder;
    }

    @Override
    public final boolean test(Object obj) {
        VideoCompressMainActivity.ItemViewHolder itemViewHolder = this.owner;
        return itemViewHolder.activity.selectedItems.contains(((LabelPair.PairEntry) obj).item);
    }
}
