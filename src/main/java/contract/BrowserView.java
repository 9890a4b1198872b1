package contract;

import android.content.Context;
import android.os.Message;

import app.browser.tabs.BrowserTabItem;

import java.util.List;
import java.util.Set;

/**
 * The private browser's main screen: its tabs and the downloads started from it.
 */
public interface BrowserView extends DownloadProgressView {
    Context getContext();

    /**
     * The stored tabs are loaded: the screen may now open its tabs.
     */
    void onTabsLoaded();

    /**
     * Shows the open tabs. loadedTabIds are the tabs still held (pending removals included), so
     * the pages of other tabs can be dropped; openTab, when not null, is brought to the front.
     */
    void showTabs(List<BrowserTabItem> tabs, Set<Long> loadedTabIds, BrowserTabItem openTab);

    /**
     * A page asked for a new window: the last added tab gets a page, which is handed back
     * through resultMsg.
     */
    void showNewTab(List<BrowserTabItem> tabs, Message resultMsg);
}
