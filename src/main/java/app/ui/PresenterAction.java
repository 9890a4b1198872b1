package app.ui;

import contract.TabView;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/**
 * kind 2: tells a browser tab's screen that its tab was closed.
 */
public final class PresenterAction implements Runnable {
    public final Object target;
    public final int kind;

    public PresenterAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        TabView view = (TabView) ((WebBrowserTabPresenter) target).view;
        if (view != null) {
            view.onTabClosed();
        }
    }
}
