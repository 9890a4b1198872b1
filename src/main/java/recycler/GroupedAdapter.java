package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of groups shown flat: each group is one header row (item type 1) followed by its
 * children (item type 2). Positions are adapter positions in that flat list.
 */
public abstract class GroupedAdapter<G extends GroupedAdapter.Group> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;

    public List<G> groups = new ArrayList<>();

    public interface Group {
        int getChildCount();
    }

    /** Group index and child index of a row; child is -1 on a header, group is -1 past the end. */
    public static final class Position {
        public final int group;
        public final int child;

        public Position(int group, int child) {
            this.group = group;
            this.child = child;
        }
    }

    public static final class PositionHelper {
        public static Position getPosition(int adapterPosition, List<? extends Group> groups) {
            int offset = 0;
            for (int i = 0; i < groups.size(); i++) {
                final int rows = 1 + groups.get(i).getChildCount();
                if (adapterPosition < offset + rows) {
                    return new Position(i, adapterPosition - offset - 1);
                }
                offset += rows;
            }
            return new Position(-1, -1);
        }

        public static int getItemType(int adapterPosition, List<? extends Group> groups) {
            return getPosition(adapterPosition, groups).child < 0 ? TYPE_HEADER : TYPE_CHILD;
        }
    }

    public G getGroup(int index) {
        return index >= 0 && index < groups.size() ? groups.get(index) : null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + group.getChildCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return PositionHelper.getItemType(position, groups);
    }
}
