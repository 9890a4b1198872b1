/*
 * Base RecyclerView adapter that keeps one SelectionState for its groups and a DatabaseWrapper to
 * expand and collapse them. It derives the row count and the view types from that state.
 * Subclasses supply only the group header holders.
 */
package groupadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholder.SelectableViewHolder;
import groupmodel.ItemGroup;
import groupmodel.SelectionState;

import java.util.List;

/** Adapter of groups that open and close when their header row is clicked. */
public abstract class ItemSelector extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SelectionState state;
    public final DatabaseWrapper wrapper;

    public ItemSelector(List<? extends ItemGroup> groups) {
        this.state = new SelectionState(groups);
        this.wrapper = new DatabaseWrapper(state, this);
    }

    @Override
    public int getItemCount() {
        return state.getVisibleCount();
    }

    @Override
    public int getItemViewType(int position) {
        return state.getPosition(position).type;
    }

    public boolean isGroupExpanded(ItemGroup group) {
        // indexOf compares with equals. A group not in the list gives -1, which throws
        // ArrayIndexOutOfBoundsException.
        return state.selected[state.groups.indexOf(group)];
    }

    public abstract SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(SelectableViewHolder holder, int position, ItemGroup group);
}
