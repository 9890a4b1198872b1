/*
 * The whole row acts as a check toggle. A click flips the row's CheckedTextView, writes the new
 * state into the controller's grouped selection state, and refreshes the group's child rows. It
 * then reports the change to the controller's SelectionListener. The checkable field and
 * controller are set from outside, and nothing reaches the model until controller is non-null.
 */
package app.ui.viewholder;

import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import groupadapter.AdapterBinding;
import groupadapter.AdapterController;
import groupcheck.SelectionListener;
import groupmodel.GroupState;
import groupmodel.ItemGroup;
import groupmodel.ItemPosition;
import groupmodel.SelectionState;

public abstract class CheckableViewHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Must be non-null whenever controller is set, because onClick reads its checked state.
     */
    public Checkable checkable;
    public AdapterController controller;

    public CheckableViewHolder(@NonNull View view) {
        super(view);
        view.setOnClickListener(this);
    }

    public abstract Checkable getCheckable();

    @Override
    public void onClick(final View v) {
        // Only a CheckedTextView is flipped here; any other Checkable is read in whatever state it
        // already has.
        if (checkable instanceof CheckedTextView) {
            ((CheckedTextView) checkable).toggle();
        }
        if (controller != null) {
            boolean changed = checkable.isChecked();
            int position = getBindingAdapterPosition();
            // Maps the flat adapter position to a group index and a child index.
            ItemPosition itemPos = controller.state.getPosition(position);
            AdapterBinding binding = controller.binding;
            SelectionState state = (SelectionState) binding.state;
            GroupState group = (GroupState) state.groups.get(itemPos.groupIndex);
            // a negative child index means the group row itself was clicked
            if (itemPos.childIndex >= 0) {
                group.setChildChecked(itemPos.childIndex, changed);
                RecyclerView.Adapter adapter = (AdapterController) binding.adapter;
                if (adapter != null) {
                    // The refresh starts one row past the group's flat position, at its first
                    // child, and covers all of its items; a group at position 4 with 3 items
                    // refreshes rows 5 to 7.
                    adapter.notifyItemRangeChanged(state.getFlatGroupPosition(itemPos.groupIndex) + 1,
                            ((ItemGroup) state.groups.get(itemPos.groupIndex)).items.size());
                }
            }
            // The listener is also called for group-row clicks, in which case it receives the
            // negative child index.
            if (controller.instance != null) {
                ((SelectionListener) controller.instance).onChildCheckChanged(changed,
                        (GroupState) controller.state.groups.get(itemPos.groupIndex),
                        itemPos.childIndex);
            }
        }
    }
}
