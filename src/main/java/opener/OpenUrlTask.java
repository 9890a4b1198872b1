package opener;

import app.browser.TabManager;
import app.browser.task.RestoreViewStateTask;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/**
 * kind 1: shows a url in the current tab, then restores the tab's view state (bookmarked or not,
 * the number of tabs, the text zoom) on the main thread.
 */
public final class OpenUrlTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final String url;
    public final int kind;

    public OpenUrlTask(WebBrowserTabPresenter presenter, String url, int kind) {
        this.presenter = presenter;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        TabManager tabManager = presenter.tabManager;
        tabManager.openUrl(url, 0L, false);
        boolean bookmarked = presenter.historyManager.database.findBookmark(url) != null;
        presenter.handler.post(new RestoreViewStateTask(presenter, bookmarked, tabManager.getTabs().size()));
    }
}
