/*
 * Models a key/value label and PairEntry, which ties a key to a FileItem. The diff callback
 * compares a list that mixes both kinds. Labels match by key, entries match by their item's name,
 * and objects of different kinds never match.
 */
package listing;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

/**
 * Label键值对
 */
public final class LabelPair {
    public final String key;
    public final String value;

    public LabelPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
    public static final class PairEntry {
        public final String key;
        public final FileItem item;

        public PairEntry(String key, FileItem item) {
            this.key = key;
            this.item = item;
        }
    }

    /**
     * Typed on Object so that one list can hold LabelPair headers and PairEntry rows together.
     */
    public static final class PairDiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof LabelPair && newItem instanceof LabelPair) {
                // The value is ignored, so two labels with the same key and different values still
                // match.
                return Objects.equals(((LabelPair) oldItem).key, ((LabelPair) newItem).key);
            }
            if (oldItem instanceof PairEntry && newItem instanceof PairEntry) {
                // Only the item name is compared, not its path, and both entries must hold a
                // non-null item.
                return Objects.equals(((PairEntry) oldItem).item.name, ((PairEntry) newItem).item.name);
            }
            // Mixed kinds, such as a LabelPair against a PairEntry, and any other type give false.
            return false;
        }

        /**
         * Applies exactly the same rule as areContentsTheSame.
         */
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof LabelPair && newItem instanceof LabelPair) {
                return Objects.equals(((LabelPair) oldItem).key, ((LabelPair) newItem).key);
            }
            if (oldItem instanceof PairEntry && newItem instanceof PairEntry) {
                return Objects.equals(((PairEntry) oldItem).item.name, ((PairEntry) newItem).item.name);
            }
            return false;
        }
    }
}
