/*
 * RecyclerView adapter base that refreshes one item's selection state with a partial update and
 * then notifies an optional listener. Subclasses decide which positions can be selected.
 */
package ui.selection;

public abstract class SelectableAdapter
        <VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder>
        extends androidx.recyclerview.widget.RecyclerView.Adapter<VH> {
    /**
     * A payload compared only by identity, so bind code can tell a selection-only refresh apart
     * from a full rebind.
     */
    public static final Object
            SELECTION_PAYLOAD = new Object();
    public boolean selectionEnabled;
    public OnChangedListener listener;

    public SelectableAdapter() {
        this.selectionEnabled = false;
    }

    public final void refreshSelectedItem(int position) {
        // Nothing happens while selection is disabled or the position is not selectable. The
        // listener, if set, runs after notifyItemChanged.
        if (selectionEnabled && isItemSelectable(position)) {
            notifyItemChanged(position, SELECTION_PAYLOAD);
            OnChangedListener callback = listener;
            if (callback != null) {
                callback.onChanged();
            }
        }
    }

    public interface OnChangedListener {
        void onChanged();
    }

    public abstract boolean isItemSelectable(int position);
}
