package callbacks;

import contract.BrowserView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * Posted on the main thread once the browser's tabs and desktop-mode hosts are loaded (kind 1):
 * tells the browser screen, which then opens its tabs.
 */
public final class PresenterCallback implements Runnable {
    public final Object target;
    public final int kind;

    public PresenterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        BrowserView view = (BrowserView) presenter.view;
        if (view == null) {
            return;
        }
        view.onTabsLoaded();
    }
}
