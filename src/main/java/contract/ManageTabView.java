package contract;

import android.content.Context;

import app.browser.tabs.BrowserTabItem;

import java.util.List;

import mvp.BaseView;

/**
 * The browser's tab manager: a grid of the open tabs.
 */
public interface ManageTabView extends BaseView {
    Context getContext();

    void showTabs(List<BrowserTabItem> tabs, long selectedTabId);

    /**
     * The tab is now the browser's current tab: the browser shows it.
     */
    void onTabSelected(long tabId);

    /**
     * A tab was opened in the tab manager: the browser shows it.
     */
    void onTabUpdated(BrowserTabItem tab);
}
