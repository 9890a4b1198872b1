/*
 * Expands and collapses a group by flipping its flag in the shared SelectionState, then tells the
 * adapter which rows changed.
 */
package groupadapter;

import androidx.recyclerview.widget.RecyclerView;

import groupmodel.ItemPosition;
import groupmodel.SelectionState;

/** Expands (add) and collapses (remove) groups and tells the adapter which rows came or went. */
public final class DatabaseWrapper {
    public final SelectionState selectionState;
    public final RecyclerView.Adapter adapter;

    public DatabaseWrapper(SelectionState selectionState, RecyclerView.Adapter adapter) {
        this.selectionState = selectionState;
        this.adapter = adapter;
    }

    public void add(ItemPosition position) {
        selectionState.selected[position.groupIndex] = true;
        // Only earlier groups count toward the header's flat position, so setting the flag first
        // does not move it.
        int header = selectionState.getFlatGroupPosition(position.groupIndex);
        adapter.notifyItemChanged(header);
        // Take groups of 2 and 3 items with the first collapsed. Expanding the second gives header
        // 1 and inserts 3 rows at positions 2 to 4.
        adapter.notifyItemRangeInserted(header + 1, selectionState.groups.get(position.groupIndex).items.size());
    }

    public void remove(ItemPosition position) {
        selectionState.selected[position.groupIndex] = false;
        int header = selectionState.getFlatGroupPosition(position.groupIndex);
        adapter.notifyItemChanged(header);
        adapter.notifyItemRangeRemoved(header + 1, selectionState.groups.get(position.groupIndex).items.size());
    }
}
