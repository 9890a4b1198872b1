/*
 * Selects the tab with the given id in the tab manager, then posts a follow-up carrying the same
 * id to the presenter's handler.
 */
package app.browser.task;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

public final class RemoveTabTask implements Runnable {
    public final WebBrowserManageTabPresenter presenter;
    public final long tabId;

    public RemoveTabTask(WebBrowserManageTabPresenter presenter, long tabId) {
        this.presenter = presenter;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        final WebBrowserManageTabPresenter presenter = this.presenter;
        final long tabId = this.tabId;

        presenter.tabManager.selectTab(tabId);

        // Posting only after selectTab returns keeps the order: the selection is made first, then
        // the posted work runs.
        presenter.handler.post(new com.ironsource.lifecycle.c_2(presenter, tabId));
    }
}
