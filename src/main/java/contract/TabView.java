package contract;

import app.browser.view.BrowserView;

/**
 * A browser tab's screen.
 */
public interface TabView extends BrowserView {

    /**
     * The current tab was closed.
     */
    void onTabClosed();
}
