package com.ironsource;

import app.browser.TabManager;
import app.browser.tabs.BrowserTabItem;
import app.browser.task.ApplyTabIndexTask;

import contract.ManageTabView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

import java.util.ArrayList;

/**
 * The app's lambda filed under an SDK name. Kind 2, on the main thread: the tab manager shows the
 * open tabs with the current one marked and scrolled to.
 */
public final class vj_2 implements Runnable {
    public final Object target;
    public final int kind;

    public vj_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        ManageTabView view = (ManageTabView) presenter.view;
        if (view == null) {
            return;
        }
        TabManager tabManager = presenter.tabManager;
        ArrayList<BrowserTabItem> tabs = tabManager.getTabs();
        BrowserTabItem current = tabManager.currentTab;
        view.showTabs(tabs, current == null ? -1L : current.id);
        if (current != null && tabs.contains(current)) {
            new ApplyTabIndexTask(presenter, tabs.indexOf(current)).run();
        }
    }
}
