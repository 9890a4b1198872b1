/*
 * Passes a tap on a grid tab to the adapter's menuPresenter, which is read at click time. With no
 * presenter attached, the tap is ignored.
 */
package app.browser.tabs;

import android.view.View;

/**
 * A tap on a tab of the grid.
 */
public final class TabItemClickListener implements View.OnClickListener {
    public final BrowserTabsAdapter adapter;
    public final BrowserTabItem tab;

    public TabItemClickListener(BrowserTabsAdapter adapter, BrowserTabItem tab) {
        this.adapter = adapter;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        if (adapter.menuPresenter != null) {
            adapter.menuPresenter.onTabClicked(tab);
        }
    }
}
