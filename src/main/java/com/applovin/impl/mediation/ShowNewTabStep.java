package com.applovin.impl.mediation;

import android.os.Message;

import java.util.List;

import contract.BrowserView;
import fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter;

/**
 * The app's lambda filed in an SDK package. Kind 1 (AddTabTask): the browser screen shows the tabs
 * with the new one, which receives the page's window message.
 */
public final class ShowNewTabStep implements Runnable {
    public final Object presenter;
    public final Object tabs;
    public final Object message;
    public final int kind;

    public ShowNewTabStep(Object presenter, Object tabs, Object message, int kind) {
        this.presenter = presenter;
        this.tabs = tabs;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserPresenter p = (WebBrowserPresenter) presenter;
        BrowserView view = (BrowserView) p.view;
        if (view != null) {
            view.showNewTab((List) tabs, (Message) message);
        }
    }
}
