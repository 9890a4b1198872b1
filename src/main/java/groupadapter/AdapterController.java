/*
 * Extends ItemSelector so that subclasses create and bind child rows as checkable holders, while
 * group headers stay with ItemSelector's abstract hooks. Each created holder gets this adapter as
 * its controller. Binding maps the flat adapter position through the shared SelectionState to a
 * group index and a child index before it hands off to the subclass.
 */
package groupadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholder.CheckableViewHolder;
import app.ui.viewholder.SelectableViewHolder;
import groupcheck.SelectionListener;
import groupmodel.GroupState;
import groupmodel.ItemPosition;

import java.util.List;

/** Adapter of groups whose child rows carry a check box; instance hears the child clicks. */
public abstract class AdapterController extends ItemSelector {
    public final AdapterBinding binding;
    public SelectionListener instance;

    public AdapterController(List<? extends GroupState> groups) {
        super(groups);
        // The ItemSelector constructor has already set state at this point, so the binding shares
        // the same SelectionState as the expand and collapse wrapper.
        this.binding = new AdapterBinding(state, this);
    }

    public abstract CheckableViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindChildViewHolder(CheckableViewHolder holder, GroupState group, int childIndex);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ItemPosition.GROUP) {
            SelectableViewHolder holder = onCreateGroupViewHolder(parent);
            holder.controller = this;
            return holder;
        }
        CheckableViewHolder holder = onCreateChildViewHolder(parent);
        holder.controller = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemPosition itemPosition = state.getPosition(position);
        if (itemPosition.type == ItemPosition.GROUP) {
            onBindGroupViewHolder((SelectableViewHolder) holder, position, state.groups.get(itemPosition.groupIndex));
        } else {
            CheckableViewHolder child = (CheckableViewHolder) holder;
            child.checkable = child.getCheckable();
            // The cast relies on the groups passed in being GroupState, as the constructor's
            // parameter type requires.
            onBindChildViewHolder(child, (GroupState) state.groups.get(itemPosition.groupIndex), itemPosition.childIndex);
        }
    }
}
