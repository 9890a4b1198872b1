package securebrowserui;

import contract.TabView;

/** A browser tab's screen that lists the open tabs. */
public interface WebBrowserTabView extends TabView {
    void updateTabs(boolean animate);
}
