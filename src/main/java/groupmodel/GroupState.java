package groupmodel;

import java.util.List;

/** A group whose items can each be checked. */
public class GroupState<T> extends ItemGroup<T> {
    public final boolean[] checked;

    public GroupState(String title, List<T> items) {
        super(title, items);
        this.checked = new boolean[items.size()];
    }

    public void setChildChecked(int childIndex, boolean isChecked) {
        checked[childIndex] = isChecked;
    }
}
