package browser;

import app.browser.tabs.BrowserTabItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Turns a tab list into the set of its tab ids, for the browser screen to tell which tabs are
 * still held.
 */
public final class TabGroupHelper {
    private TabGroupHelper() {
    }

    public static Set<Long> groupTabs(List<BrowserTabItem> tabs) {
        Set<Long> ids = new HashSet<>();
        for (BrowserTabItem tab : tabs) {
            ids.add(tab.id);
        }
        return ids;
    }
}
