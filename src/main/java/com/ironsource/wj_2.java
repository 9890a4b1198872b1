package com.ironsource;

import app.browser.TabManager;
import app.browser.tabs.BrowserTabItem;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * The app's lambda filed under an SDK name. Kind 4, on a background thread: the tab manager closes
 * every tab, leaving one blank tab for the browser to show.
 */
public final class wj_2 implements Runnable {
    public final Object target;
    public final int kind;

    public wj_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        TabManager tabManager = presenter.tabManager;
        for (BrowserTabItem tab : tabManager.getTabs()) {
            tabManager.removeTab(tab.id, false);
        }
        BrowserTabItem tab = tabManager.addTab(null, 0L, true);
        presenter.handler.post(new ads.internal.RunnableDispatcher(2, presenter, tab));
    }
}
