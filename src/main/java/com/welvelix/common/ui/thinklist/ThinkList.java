package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import thinkitem.ThinkItem;
import thinkitem.ThinkItemAdapter;

/** A vertical list of {@link ThinkItem} rows from a {@link ThinkItemAdapter}, with thin dividers. */
public class ThinkList extends LinearLayout {
    private ThinkItemAdapter adapter;

    public ThinkList(Context context) {
        this(context, null);
    }

    public ThinkList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ThinkItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ThinkItemAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setObserver(this::rebuild);
        }
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            ThinkItem item = adapter.getItem(i);
            item.setPosition(i);
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0x1F000000);
                addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
