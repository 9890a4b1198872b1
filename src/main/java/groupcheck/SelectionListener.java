package groupcheck;

import groupmodel.GroupState;

/** Told when a child row's check box is clicked. */
public interface SelectionListener<T> {
    void onChildCheckChanged(boolean checked, GroupState group, int childIndex);
}
