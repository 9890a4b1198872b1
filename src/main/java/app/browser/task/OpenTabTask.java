/*
 * Adds a tab for the url and id, passing true as the third argument, and reads the tab list. It
 * then posts a ShowTabsStep carrying the list, the new tab and 1 to the presenter's handler.
 */
package app.browser.task;

import com.applovin.impl.mediation.ShowTabsStep;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import java.util.ArrayList;

import app.browser.tabs.BrowserTabItem;

public final class OpenTabTask implements Runnable {
    public final WebBrowserPresenter presenter;
    public final String url;
    public final long tabId;

    public OpenTabTask(WebBrowserPresenter presenter, String url, long tabId) {
        this.presenter = presenter;
        this.url = url;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        final WebBrowserPresenter presenter = this.presenter;
        final String url = this.url;
        final long tabId = this.tabId;

        // Unlike AddTabTask, this keeps the tab that addTab returns and passes it on to the posted
        // step.
        final BrowserTabItem tab = presenter.tabManager.addTab(url, tabId, true);

        final ArrayList<BrowserTabItem> tabItemList = presenter.tabManager.getTabs();

        presenter.handler.post(new ShowTabsStep(presenter, tabItemList, tab, 1));
    }
}
