/*
 * Takes a FileItem and finds the first PairEntry in the main activity's adapter list whose item
 * has the same name. It then asks the adapter to redraw that row.
 */
package app.videocompress.listener;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import listing.FileItem;
import listing.LabelPair;
import collection.CollectionUtils2;

public final class ItemRefreshConsumer implements Consumer {
    public final VideoCompressMainActivity.ItemViewHolder owner;

    public ItemRefreshConsumer(VideoCompressMainActivity.ItemViewHolder itemViewHolder) {
        this.owner = itemViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        FileItem fileItem = (FileItem) obj;
        androidx.recyclerview.widget.ListAdapter adapter = this.owner.activity.adapter;
        List list = adapter.getCurrentList();
        int i = 0;
        // Stays -1 when the list is empty or no name matches, and then no row is notified.
        int index = -1;
        if (CollectionUtils2.isNotEmpty(list)) {
            while (true) {
                if (i >= list.size()) {
	                break;
	            }
                Object next = list.get(i);
                // Rows that are not PairEntry are skipped but still count toward the index, so it
                // matches the adapter position.
                if (next instanceof LabelPair.PairEntry) {
                    LabelPair.PairEntry pairEntry = (LabelPair.PairEntry) next;
                    String name = fileItem.name;
                    Object otherName = pairEntry.item.name;
                    // Objects.equals lets two null names match. The loop stops at the first match,
                    // so later rows with the same name are not refreshed.
                    if (Objects.equals(name, otherName)) {
                        index = i;
                        break;
                    }
                }
                i++;
            }
        }
        if (index >= 0) {
            adapter.notifyItemChanged(index);
        }
    }
}
