package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that shows an empty view in its place while its adapter has nothing to show. */
public class ThinkRecyclerView extends RecyclerView {

    /** An adapter that says itself whether it is empty (e.g. when only headers are left). */
    public interface EmptyStateAdapter {
        boolean isEmpty();
    }

    private View emptyView;
    private boolean interactive = true;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public ThinkRecyclerView(Context context) {
        this(context, null);
    }

    public ThinkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** False makes the list ignore touches (no scrolling, no taps). */
    public void setIsInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent e) {
        return !interactive || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent e) {
        return !interactive || super.onTouchEvent(e);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        boolean empty = adapter == null || (adapter instanceof EmptyStateAdapter
                ? ((EmptyStateAdapter) adapter).isEmpty() : adapter.getItemCount() == 0);
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
