/*
 * Applies a stored tab index to the tab-management presenter's view, which is read when the task
 * runs.
 */
package app.browser.task;

import fancy.lib.securebrowser.ui.presenter.WebBrowserManageTabPresenter;

import app.browser.view.TabListView;

public final class ApplyTabIndexTask implements Runnable {
    public final WebBrowserManageTabPresenter presenter;
    public final int index;

    public ApplyTabIndexTask(WebBrowserManageTabPresenter presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void run() {
        final TabListView view = (TabListView)this.presenter.view;

        // The presenter's view can be null when this runs, and in that case the index is dropped.
        if (view == null) {
            return;
        }

        view.setTabIndex(this.index);
    }
}
