/*
 * Toggles selection for every row in the main list that shares the clicked group's key. An
 * unselected click adds each matching entry's FileItem to selectedItems; a selected click removes
 * them and redraws each row. Afterwards every selected item's row is refreshed by name and the
 * clicked holder's row is redrawn. Then the activity recomputes its selection state.
 */
package app.videocompress.listener;

import android.view.View;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import listing.FileItem;
import listing.LabelPair;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final VideoCompressMainActivity.ItemViewHolder owner;
    public final LabelPair item;
    public final boolean isSelected;

    public ItemSelectClickListener(VideoCompressMainActivity.ItemViewHolder itemViewHolder, LabelPair labelPair, boolean isSelected) {
        this.owner = itemViewHolder;
        this.item = labelPair;
        this.isSelected = isSelected;
    }

    @Override
    public final void onClick(View view) {
        VideoCompressMainActivity.ItemViewHolder itemViewHolder = this.owner;
        androidx.recyclerview.widget.ListAdapter adapter = itemViewHolder.activity.adapter;
        LinkedList list = itemViewHolder.activity.selectedItems;
        List<Object> list2 = adapter.getCurrentList();
        for (int i = 0; i < list2.size(); i++) {
            Object next = list2.get(i);
            if (next instanceof LabelPair.PairEntry) {
                LabelPair.PairEntry pairEntry = (LabelPair.PairEntry) next;
                FileItem fileItem = pairEntry.item;
                // Example: clicking a group with key K acts on the file of every PairEntry row
                // keyed K, wherever it sits in the list.
                if (Objects.equals(pairEntry.key, this.item.key)) {
                    boolean selected = this.isSelected;
                    // The contains check keeps selectedItems free of duplicate files.
                    if (!selected && !list.contains(fileItem)) {
                        list.add(fileItem);
                    }
                    if (selected) {
                        list.remove(fileItem);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
        list.forEach(new ItemRefreshConsumer(itemViewHolder));
        // A negative position means the holder is not bound to the adapter, so its own row is not
        // notified.
        if (itemViewHolder.getBindingAdapterPosition() >= 0) {
            adapter.notifyItemChanged(itemViewHolder.getBindingAdapterPosition());
        }
        itemViewHolder.activity.refreshSelectionState();
    }
}
