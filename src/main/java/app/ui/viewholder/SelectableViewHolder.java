/*
 * A row click toggles its group's selection in the controller's wrapper, removing the group if it
 * was selected and adding it if not. The holder then calls onCollapsed or onExpanded to match.
 * Only the group index is used, so a click on any row of a group toggles the whole group.
 */
package app.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import groupadapter.DatabaseWrapper;
import groupadapter.ItemSelector;
import groupmodel.ItemPosition;
import groupmodel.SelectionState;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder implements View
    .OnClickListener {

    public ItemSelector controller;

    public SelectableViewHolder(@NonNull final View view) {
        super(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Without a controller the click is ignored and neither hook runs.
        if (controller == null)
            return;

        int position = getBindingAdapterPosition();
        DatabaseWrapper selection = controller.wrapper;
        SelectionState selectionState = (SelectionState) selection.selectionState;
        ItemPosition itemPosition = selectionState.getPosition(position);
        // Read before the change, so it holds the old state: a group that was selected is removed
        // and collapses.
        boolean isSelected = selectionState.selected[itemPosition.groupIndex];
        if (isSelected)
            selection.remove(itemPosition);
        else
            selection.add(itemPosition);
        if (isSelected)
            onCollapsed();
        else
            onExpanded();
    }

    /**
     * Hooks for subclasses; empty by default. A selected group is an expanded one.
     */
    public void onCollapsed() {

    }

    public void onExpanded() {

    }
}
