package runnables;

import app.browser.tabs.BrowserTabItem;

import ads.internal.RunnableDispatcher;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

/**
 * Kind 5, on a background thread: the tab manager opens a blank tab after the current one and
 * switches to it.
 */
public final class UpdateTabListTask implements Runnable {
    public final Object target;
    public final int kind;

    public UpdateTabListTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserManageTabPresenter presenter = (WebBrowserManageTabPresenter) target;
        BrowserTabItem current = presenter.tabManager.currentTab;
        BrowserTabItem tab = presenter.tabManager.addTab(null, current == null ? 0L : current.id, true);
        presenter.handler.post(new RunnableDispatcher(2, presenter, tab));
    }
}
