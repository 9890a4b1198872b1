// Stand-in for media3's DefaultTrackSelector types (its parameters, track infos and their factory), called members only.
package selection;

import com.google.common.collect.ImmutableList;

import grouping.ItemGroup;

public class GroupSelector {
    public static class Parameters {
    }

    /** One track of a group as the selector sees it. */
    public abstract static class ItemInfo {
        public final int rendererIndex;
        public final ItemGroup group;
        public final int index;

        public ItemInfo(int rendererIndex, ItemGroup group, int index) {
            this.rendererIndex = rendererIndex;
            this.group = group;
            this.index = index;
        }

        /** Builds the infos of every track of a group, given each track's format support. */
        public interface Factory {
            ImmutableList buildItems(int rendererIndex, ItemGroup group, int[] formatSupport);
        }
    }

    public static final class GroupItem extends ItemInfo {
        public final Parameters parameters;
        public final int formatSupport;

        public GroupItem(int rendererIndex, ItemGroup group, int index, Parameters parameters, int formatSupport) {
            super(rendererIndex, group, index);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
        }
    }
}
