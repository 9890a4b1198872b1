/*
 * Maps bottom-bar button numbers to actions on the browser activity: navigation in the shown page,
 * or opening other screens.
 */
package browser;

import android.content.Intent;
import android.webkit.WebView;

import fancy.lib.securebrowser.ui.activity.WebBrowserActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserEditUrlActivity;
import fancy.lib.securebrowser.ui.activity.WebBrowserManageTabActivity;
import fancy.lib.securebrowser.ui.view.BrowserBottomBar;

/**
 * The browser screen's bottom bar: back 1 and forward 2 in the shown page, home 4 opens the
 * address and search screen, tabs 5 the tab manager, menu 6 the browser's menu.
 */
public final class BrowserPresenter$BottomBarCallback implements BrowserBottomBar.Listener {
    public final WebBrowserActivity activity;

    public BrowserPresenter$BottomBarCallback(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClicked(int button) {
        // The page is null when no tab is shown or the shown tab has no page, and then back and
        // forward do nothing.
        WebView page = activity.shownTab == null ? null : activity.pages.get(activity.shownTab.id);
        switch (button) {
            case 1:
                if (page != null && page.canGoBack()) {
                    page.goBack();
                }
                break;
            case 2:
                if (page != null && page.canGoForward()) {
                    page.goForward();
                }
                break;
            case 4:
                // The result comes back to the activity under REQUEST_EDIT_URL.
                activity.startActivityForResult(new Intent(activity, WebBrowserEditUrlActivity.class), WebBrowserActivity.REQUEST_EDIT_URL);
                break;
            case 5:
                activity.startActivityForResult(new Intent(activity, WebBrowserManageTabActivity.class), WebBrowserActivity.REQUEST_MANAGE_TABS);
                break;
            // Any number not listed, including 3, opens the menu as well as 6 does.
            default:
                activity.showMenu();
                break;
        }
    }
}
