/*
 * Hands each left or right swipe to the JunkNotificationAdapter as the row's adapter position.
 * Rows cannot be dragged.
 */
package adapters;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Swiping a kept notification left or right dismisses it. */
public final class SwipeDismissCallback extends ItemTouchHelper.SimpleCallback {
    public final JunkNotificationAdapter adapter;

    public SwipeDismissCallback(JunkNotificationAdapter adapter) {
        // Zero drag flags turn reordering off, and onMove refuses any move as well.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
