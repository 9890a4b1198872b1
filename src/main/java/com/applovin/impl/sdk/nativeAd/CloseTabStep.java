package com.applovin.impl.sdk.nativeAd;

import app.browser.tabs.BrowserTabItem;

import com.ironsource.vj_2;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * The app's lambda filed in an SDK package. Kind 3, on a background thread: the tab manager closes
 * a tab (for good after 4 seconds unless undone) and shows the tabs left.
 */
public final class CloseTabStep implements Runnable {
    public final int kind;
    public final Object presenter;
    public final Object item;

    public CloseTabStep(int kind, Object presenter, Object item) {
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter p = (WebBrowserManageTabPresenter) presenter;
        p.tabManager.removeTab(((BrowserTabItem) item).id, true);
        p.handler.post(new vj_2(p, 2));
    }
}
