package com.applovin.impl.mediation;

import java.util.List;

import app.browser.tabs.BrowserTabItem;
import browser.TabGroupHelper;
import contract.BrowserView;
import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * The app's lambda filed in an SDK package. Kind 1 (OpenTabTask, WebBrowserPresenter.restoreTab):
 * the browser screen shows the tabs with the opened one.
 */
public final class ShowTabsStep implements Runnable {
    public final Object presenter;
    public final Object tabs;
    public final Object tab;
    public final int kind;

    public ShowTabsStep(Object presenter, Object tabs, Object tab, int kind) {
        this.presenter = presenter;
        this.tabs = tabs;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserPresenter p = (WebBrowserPresenter) presenter;
        BrowserView view = (BrowserView) p.view;
        if (view != null) {
            view.showTabs((List) tabs, TabGroupHelper.groupTabs(p.tabManager.allTabs), (BrowserTabItem) tab);
        }
    }
}
