/*
 * Lays out items in a horizontal row and pads the RecyclerView so that the first and last items
 * can also reach the centre. A LinearSnapHelper picks the item nearest the centre. When scrolling
 * settles on a new item, the scroll listener reports its position, and the first layout reports
 * the starting selectedPosition once. After each layout and scroll step, the transformer gets
 * every child's distance from the centre, measured in item widths. The recyclerView field has to
 * be set for the padding and for smoothScrollToCenter to do anything.
 */
package fancy.lib.photocompress.ui.view.scrollerview;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import pager.PreviewPager;

import transform.ItemTransformer;

/**
 * Horizontal photo strip that snaps a photo to the middle; the listener hears which one it settled
 * on, and the transformer styles the photos by their distance from the middle.
 */
public class ScrollerLayoutManager extends LinearLayoutManager {
    public RecyclerView recyclerView;
    public int selectedPosition;
    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ItemTransformer itemTransformer;
    public PreviewPager.CallbackConsumer onItemSelectedListener;
    /** The first laid-out selection (selectedPosition as set) is reported once, as a settled scroll is. */
    private boolean firstReported;

    /**
     * This listener acts only when scrolling has stopped. The snap view is the child nearest the
     * centre; the callback fires only when its position differs from selectedPosition, so settling
     * back on the same photo stays silent.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            View center = snapHelper.findSnapView(ScrollerLayoutManager.this);
            if (center == null) {
                return;
            }
            int position = getPosition(center);
            if (position != selectedPosition) {
                selectedPosition = position;
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.openPreviewAt(position);
                }
            }
        }
    };

    public ScrollerLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getChildCount() > 0 && recyclerView != null) {
            // Half of the width left over beside one item. For example, a 1080-wide strip with
            // 300-wide items gets 390 on each side, so position 0 can sit in the middle. The width
            // of the first child is used for both ends.
            int padding = Math.max(0, (getWidth() - getDecoratedMeasuredWidth(getChildAt(0))) / 2);
            // Padding is set only when it changes. This keeps it from being reset on every layout
            // pass, and turning clip-to-padding off lets the items scroll through the padded area.
            if (recyclerView.getPaddingLeft() != padding) {
                recyclerView.setClipToPadding(false);
                recyclerView.setPadding(padding, recyclerView.getPaddingTop(), padding, recyclerView.getPaddingBottom());
            }
        }
        transformItems();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // The flag is set before the call, so the start position is reported only once per
        // manager. If there are no items at the first layout, the report waits for a layout that
        // has items.
        if (!firstReported && getItemCount() > 0 && onItemSelectedListener != null) {
            firstReported = true;
            onItemSelectedListener.openPreviewAt(selectedPosition);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Clamping the width to at least 1 avoids dividing by zero for a child that has not
            // been measured yet.
            float width = Math.max(1, child.getWidth());
            // The offset is in item widths, with 0 at the centre. A 300-wide child whose centre is
            // at 690 in a 1080 strip (centre 540) gets 0.5.
            itemTransformer.transformItem(child, ((child.getLeft() + child.getRight()) / 2f - center) / width);
        }
    }

    /** Moves the strip so that the photo at position sits in the middle. */
    public void smoothScrollToCenter(int position) {
        // findViewByPosition returns only children that are laid out, so a position that is off
        // screen does not scroll at all.
        View child = findViewByPosition(position);
        if (child != null && recyclerView != null) {
            // Scrolls by the gap between the child's centre and the strip's centre. A child at
            // 690..990 in a 1080 strip moves by 840 - 540 = 300. When the scroll settles, the
            // scroll listener reports the new position.
            recyclerView.smoothScrollBy((child.getLeft() + child.getRight()) / 2 - getWidth() / 2, 0);
        }
    }
}
