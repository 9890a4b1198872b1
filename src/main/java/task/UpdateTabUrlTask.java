/*
 * Records a tab's new url: it is written to the tab database first, then copied onto the tab's
 * in-memory item if the tab manager still holds one with that id.
 */
package task;

import app.browser.TabManager;
import app.browser.tabs.BrowserTabItem;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/**
 * Stores the url a tab moved to.
 */
public final class UpdateTabUrlTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String url;

    public UpdateTabUrlTask(WebBrowserTabPresenter presenter, long tabId, String url) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.url = url;
    }

    @Override
    public void run() {
        TabManager tabManager = presenter.tabManager;
        tabManager.database.updateUrl(tabId, url);
        BrowserTabItem tab = tabManager.findTab(tabId);
        // findTab returns null when no tab has this id; only the database row changes then.
        if (tab != null) {
            tab.url = url;
        }
    }
}
