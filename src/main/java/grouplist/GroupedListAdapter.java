package grouplist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list of groups, each a header row followed by a row for each of its children. */
public abstract class GroupedListAdapter<G extends GroupedListAdapter.Group> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    public interface Group {
        int getChildCount();
    }

    /** A row's group, and its child there (-1 for the header row). */
    public static final class ItemPosition {
        public final int groupIndex;
        public final int childIndex;

        public ItemPosition(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }
    }

    public static final class Positions {
        private Positions() {
        }

        /** The group and child of a row; past the last row, the group index is the group count. */
        public static ItemPosition resolve(int position, List<? extends Group> groups) {
            for (int i = 0; i < groups.size(); i++) {
                int rows = groups.get(i).getChildCount() + 1;
                if (position < rows) {
                    return new ItemPosition(i, position - 1);
                }
                position -= rows;
            }
            return new ItemPosition(groups.size(), -1);
        }
    }

    public final List<G> groups = new ArrayList<>();

    public boolean hasHeader() {
        return false;
    }

    public Object getGroup(int index) {
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }

    public ItemPosition getPosition(int adapterPosition) {
        return Positions.resolve(adapterPosition - (hasHeader() ? 1 : 0), groups);
    }

    @Override
    public int getItemCount() {
        int count = hasHeader() ? 1 : 0;
        for (G group : groups) {
            count += group.getChildCount() + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getPosition(position).childIndex < 0 ? TYPE_GROUP : TYPE_CHILD;
    }
}
