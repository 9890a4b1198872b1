package contract;

import app.browser.tabs.BrowserTabItem;

import presenter.Presenter;

/**
 * What the browser's tab manager asks of its presenter.
 */
public interface ManageTabPresenter extends Presenter {
    /**
     * Brings back the tabs closed within the last seconds.
     */
    void runBackgroundTask();

    /**
     * Opens a new blank tab and switches to it.
     */
    void updateTabList();

    /**
     * Closes the tab; it can be brought back by runBackgroundTask for 4 seconds.
     */
    void closeTab(BrowserTabItem tabItem);

    /**
     * Switches to the tab.
     */
    void removeTab(long tabId);

    void clearAllTabs();
}
