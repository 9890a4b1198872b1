package fancy.lib.videocompress.ui.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal strip whose first and last items can reach the middle; the item nearest the middle is
 * the selected one.
 */
public class CenterSelectLayoutManager extends LinearLayoutManager {
    /** Width of one item, from the last layout (0 before it). */
    public int itemWidth;
    public RecyclerView recyclerView;

    public CenterSelectLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setClipToPadding(false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() > 0) {
            itemWidth = getDecoratedMeasuredWidth(getChildAt(0));
            int padding = Math.max(0, (getWidth() - itemWidth) / 2);
            if (recyclerView != null && recyclerView.getPaddingLeft() != padding) {
                recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
            }
        }
    }

    /** Adapter position of the item nearest the middle, 0 when nothing is laid out. */
    public int getCenterPosition() {
        int center = getWidth() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }

    public int getCurrentPosition() {
        return getCenterPosition();
    }

    public int getState() {
        return getCenterPosition();
    }
}
