package app.zalmenia.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GameAssistantMainActivity activity;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(GameAssistantMainActivity activity, GridLayoutManager manager) {
        this.activity = activity;
        this.layoutManager = manager;
    }

    /**
     * Returns the number of span occupied by the item at <code>position</code>.
     *
     * @param position The adapter position of the item
     * @return The number of spans occupied by the item at the provided position
     */
    @Override
    public final int getSpanSize(int position) {
        int viewType = activity.adapter.getItemViewType(position);
        // View type 2 takes one span and every other type takes the span count. The adapter must be set
        // before layout asks.
        return viewType == 2 ? 1 : layoutManager.getSpanCount();
    }
}
