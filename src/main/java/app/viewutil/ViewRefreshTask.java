package app.viewutil;

import browser.TabGroupHelper;

import contract.BrowserView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * Posted on the main thread after a browser tab was hidden (kind 1): shows the tabs that are left.
 */
public final class ViewRefreshTask implements Runnable {
    public final Object target;
    public final int kind;

    public ViewRefreshTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        BrowserView view = (BrowserView) presenter.view;
        if (view == null) {
            return;
        }
        view.showTabs(presenter.tabManager.getTabs(), TabGroupHelper.groupTabs(presenter.tabManager.allTabs), null);
    }
}
