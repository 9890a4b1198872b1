/*
 * Lays out one equally wide text cell per tab in a horizontal row. When a cell is clicked or
 * select is called, it marks that cell selected, puts the highlighted icon above its title, sets
 * the normal icon on the other cells and reports the index to the listener. setTabs must run
 * before select, because select reads the tab list for each child cell.
 */
package navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom bar of the main screen: one cell a tab, icon over title; the selected tab shows its
 * highlighted icon.
 */
public class TabBar extends LinearLayout {
    public List<? extends TabItem> tabs;
    /**
     * Stays -1 until the first select; setTabs neither resets it nor selects a tab.
     */
    public int selectedIndex = -1;
    public OnTabSelectedListener listener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List<? extends TabItem> tabs) {
        this.tabs = tabs;
        // The old cells are removed so that child i always matches tabs.get(i).
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(tabs.get(i).getTitle());
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            // Width 0 with weight 1 gives each cell an equal share, so four tabs each take a
            // quarter of the bar.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The index is not range-checked: an index outside the tabs selects no cell, but it is still
     * stored and passed to the listener.
     */
    public void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            TabItem tab = tabs.get(i);
            TextView cell = (TextView) getChildAt(i);
            cell.setSelected(i == index);
            // The icon goes in the top drawable slot, above the text, and 0 for the other sides
            // means no drawable there.
            cell.setCompoundDrawablesWithIntrinsicBounds(0, i == index ? tab.getHighlightedIconRes() : tab.getIconRes(), 0, 0);
        }
        // The listener is called even when the index was already selected.
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    public interface TabItem {
        int getIconRes();

        String getTitle();

        int getHighlightedIconRes();
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }
}
