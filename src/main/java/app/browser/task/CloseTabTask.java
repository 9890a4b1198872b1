/*
 * Removes the history for the given tab id through the history manager, passing false, then posts
 * a PresenterAction with code 2 to the presenter's handler.
 */
package app.browser.task;

import app.ui.PresenterAction;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

public final class CloseTabTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;

    public CloseTabTask(WebBrowserTabPresenter presenter, long tabId) {
        this.presenter = presenter;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        final WebBrowserTabPresenter presenter = this.presenter;

        presenter.historyManager.removeHistory(this.tabId, false);

        // The post happens only after removeHistory returns, so the follow-up always runs after
        // the removal call.
        presenter.handler.post(new PresenterAction(presenter, 2));
    }
}
