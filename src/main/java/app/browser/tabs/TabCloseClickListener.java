package app.browser.tabs;

import android.view.View;

/**
 * A tap on the close button of a tab in the grid.
 */
public final class TabCloseClickListener implements View.OnClickListener {
    public final BrowserTabsAdapter adapter;
    public final BrowserTabItem tab;

    public TabCloseClickListener(BrowserTabsAdapter adapter, BrowserTabItem tab) {
        this.adapter = adapter;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        if (adapter.menuPresenter != null) {
            adapter.menuPresenter.onTabClosed(tab);
        }
    }
}
