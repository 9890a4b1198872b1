/*
 * Attaching enables the list's scroll bar, adds this decoration, and adds a scroll listener. The
 * listener sets the shared scrolling flag and redraws the list at each scroll-state change.
 * onDrawOver draws a rounded bubble only while that flag is set, and only when the first laid-out
 * row has a position and the TitleSource returns a title for it.
 */
package fastscroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import indexer.TitleSource;

import utils.DensityUtils;

/**
 * Fast scrolling for a list: the scroll bar can be dragged, and while the list scrolls the title
 * of the first visible row (from the TitleSource) is drawn over the list's top right.
 */
public final class FastScrollHelper extends RecyclerView.ItemDecoration {
    public final TitleSource titleSource;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Written by the scroll listener and read by onDrawOver, both on the UI thread.
     */
    public boolean scrolling;

    public FastScrollHelper(TitleSource titleSource) {
        this.titleSource = titleSource;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dpToPx(14));
        bubblePaint.setColor(0xCC333333);
    }

    public static FastScrollHelper attach(RecyclerView recyclerView, boolean horizontal, TitleSource titleSource) {
        FastScrollHelper helper = new FastScrollHelper(titleSource);
        if (horizontal) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        // The scroll bar fades when the list is idle.
        recyclerView.setScrollbarFadingEnabled(true);
        recyclerView.addItemDecoration(helper);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                helper.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                // Invalidating makes the bubble appear as soon as scrolling starts and disappear
                // when the list goes idle.
                rv.invalidate();
            }
        });
        return helper;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!scrolling || parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is the first laid-out row, which may be only partly visible; NO_POSITION means
        // it is being removed or its position isn't known yet.
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        String title = position == RecyclerView.NO_POSITION ? null : titleSource.getTitle(position);
        if (title == null) {
            return;
        }
        // Example at density 1: pad is 8, so a 40 px title gives a 56 px wide, 30 px high bubble.
        // Its left edge is parentWidth minus 72, and it spans y 8 to 38; the text baseline is at
        // 16 + 0.85 × 14 ≈ 27.9.
        float pad = DensityUtils.dpToPx(8);
        float width = textPaint.measureText(title) + 2 * pad;
        float height = textPaint.getTextSize() + 2 * pad;
        float left = parent.getWidth() - width - pad * 2;
        canvas.drawRoundRect(left, pad, left + width, pad + height, pad, pad, bubblePaint);
        canvas.drawText(title, left + pad, pad * 2 + textPaint.getTextSize() * 0.85f, textPaint);
    }
}
