package presenter;

import app.browser.tabs.BrowserTabItem;

import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;

/**
 * The tab grid's listener: a tapped tab becomes the browser's current tab, a closed one is closed
 * with the undo button shown.
 */
public final class TabMenuPresenter {
    public final WebBrowserManageTabActivity activity;

    public TabMenuPresenter(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    public void onTabClicked(BrowserTabItem tab) {
        activity.getPresenter().removeTab(tab.id);
    }

    public void onTabClosed(BrowserTabItem tab) {
        activity.showUndo();
        activity.getPresenter().closeTab(tab);
    }
}
