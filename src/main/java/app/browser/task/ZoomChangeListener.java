/*
 * Implements the tab manager's zoom listener by passing each new zoom value to the tab presenter's
 * BrowserView.
 */
package app.browser.task;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import app.browser.TabManager;
import app.browser.view.BrowserView;

public final class ZoomChangeListener implements TabManager.ZoomListener {
    public final WebBrowserTabPresenter presenter;

    public ZoomChangeListener(WebBrowserTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onZoomChanged(int zoom) {
        final BrowserView view = (BrowserView) this.presenter.view;

        // The view is read on every callback, so a null view skips that zoom change instead of
        // throwing.
        if (view == null) {
            return;
        }

        view.setZoom(zoom);
    }
}
