/*
 * Adds a tab for the given url and id through the tab manager, then reads the current tab list. It
 * posts a ShowNewTabStep to the presenter's handler, carrying that list, the original Message and
 * 1. The fields are set once in the constructor and only read in run.
 */
package app.browser.task;

import android.os.Message;

import com.applovin.impl.mediation.ShowNewTabStep;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

import java.util.ArrayList;

import app.browser.tabs.BrowserTabItem;

public final class AddTabTask implements Runnable {
    public final WebBrowserPresenter presenter;
    public final String url;
    public final long tabId;
    public final Message message;

    public AddTabTask(WebBrowserPresenter presenter, String url, long tabId, Message message) {
        this.presenter = presenter;
        this.url = url;
        this.tabId = tabId;
        this.message = message;
    }

    @Override
    public void run() {
        final WebBrowserPresenter presenter = this.presenter;
        final String url = this.url;
        final long tabId = this.tabId;
        final Message message = this.message;

        // The third argument is false here, while OpenTabTask passes true for the same call; the
        // tab that addTab returns is not used.
        presenter.tabManager.addTab(url, tabId, false);

        // The list is read after addTab, so the posted step receives a list that already holds the
        // new tab.
        final ArrayList<BrowserTabItem> tabItemList = presenter.tabManager.getTabs();

        presenter.handler.post(new ShowNewTabStep(presenter, tabItemList, message, 1));
    }
}
