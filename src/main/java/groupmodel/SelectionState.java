/*
 * Maps between flat row positions and the groups and children of a list of groups. Each group
 * shows a header row, plus one row per item when its selected flag is set. All flags start false,
 * so at first only the headers are visible.
 */
package groupmodel;

import java.util.List;

/** The groups and which of them are expanded (selected), seen as one flat list of rows. */
public final class SelectionState {
    public final List<? extends ItemGroup> groups;
    public final boolean[] selected;

    public SelectionState(List<? extends ItemGroup> groups) {
        this.groups = groups;
        this.selected = new boolean[groups.size()];
    }

    private int rowCount(int groupIndex) {
        return selected[groupIndex] ? groups.get(groupIndex).items.size() + 1 : 1;
    }

    public int getVisibleCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += rowCount(i);
        }
        return count;
    }

    public ItemPosition getPosition(int flatPosition) {
        int rest = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            int rows = rowCount(i);
            // Take groups of 2 and 3 items with only the first expanded: rows are 0 header, 1 and
            // 2 children, 3 header. Position 2 gives CHILD of group 0 at index 1, and position 3
            // gives GROUP 1.
            if (rest == 0) {
                return new ItemPosition(ItemPosition.GROUP, i, -1);
            }
            if (rest < rows) {
                return new ItemPosition(ItemPosition.CHILD, i, rest - 1);
            }
            rest -= rows;
        }
        throw new IllegalArgumentException("Unknown flat position " + flatPosition);
    }

    public int getFlatGroupPosition(int groupIndex) {
        int position = 0;
        for (int i = 0; i < groupIndex; i++) {
            position += rowCount(i);
        }
        return position;
    }

    public int getFlatIndex(ItemGroup group) {
        return getFlatGroupPosition(groups.indexOf(group));
    }
}
