/*
 * Sets the flag on the tab presenter's BrowserView; CheckBookmarkTask posts this task with the
 * result of its bookmark lookup.
 */
package app.browser.task;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

import app.browser.view.BrowserView;

public final class ViewUpdateTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final boolean flag;

    public ViewUpdateTask(WebBrowserTabPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void run() {
        final BrowserView view = (BrowserView)this.presenter.view;

        // With no view there is nothing to update, so the flag is dropped.
        if (view == null) {
            return;
        }

        view.setFlag(this.flag);
    }
}
