/*
 * Removes a tab through the tab manager and adds a fresh tab if that leaves the list empty. It
 * then posts a ViewRefreshTask with code 1 to the presenter's handler.
 */
package app.browser.task;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import java.util.ArrayList;

import app.browser.tabs.BrowserTabItem;
import app.viewutil.ViewRefreshTask;

public final class HideTabTask implements Runnable {
    public final WebBrowserPresenter presenter;
    public final long tabId;

    public HideTabTask(WebBrowserPresenter presenter, long tabId) {
        this.presenter = presenter;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        final WebBrowserPresenter presenter = this.presenter;
        final long tabId = this.tabId;

        presenter.tabManager.removeTab(tabId, false);

        final ArrayList<BrowserTabItem> tabItemList = presenter.tabManager.getTabs();

        // This keeps at least one tab: after the last tab is removed, addTab is called with a null
        // url and id 0.
        if (tabItemList.isEmpty()) {
            presenter.tabManager.addTab(null, 0L, false);
        }

        presenter.handler.post(new ViewRefreshTask(presenter, 1));
    }
}
