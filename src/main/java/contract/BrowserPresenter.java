/*
 * The calls the browser screen makes on its presenter: loading and opening tabs, restoring or
 * hiding them, and starting downloads. Tabs are addressed by their long id, and addTab carries a
 * Message, like the one showNewTab takes.
 */
package contract;

import android.os.Message;

import app.browser.tabs.BrowserTabItem;

import presenter.Presenter;

/**
 * What the private browser's main screen asks of its presenter.
 */
public interface BrowserPresenter extends Presenter {
    void loadTabs(String openedUrl);

    void openTab(long fromTabId, String url);

    void addTab(long fromTabId, String url, Message msg);

    void restoreTab(BrowserTabItem tabItem);

    void hideTab(long tabId);

    boolean hideCurrentTab();

    void downloadFile(String url, String mimeType, String userAgent, String filename);
}
