package grouping;

import grouplist.GroupedListAdapter;

import java.util.List;

/** Finds the group and child of an adapter row over a list of groups. */
public final class GroupHelper {
    public final List<? extends GroupedListAdapter.Group> groups;

    public GroupHelper(List<? extends GroupedListAdapter.Group> groups) {
        this.groups = groups;
    }

    public ChildPosition getChildPosition(int adapterPosition) {
        GroupedListAdapter.ItemPosition position = GroupedListAdapter.Positions.resolve(adapterPosition, groups);
        return new ChildPosition(position.groupIndex, position.childIndex);
    }
}
