package com.applovin.impl;

import app.browser.task.CheckBookmarkTask;

import fancy.lib.securebrowser.ui.presenter.WebBrowserTabPresenter;

/**
 * The app's merged runnable in an SDK package. kind 2: a tab's page changed; its bookmark mark
 * is looked up again.
 */
public final class RecheckBookmarkStep implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public RecheckBookmarkStep(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // first is the title and second the url
        new CheckBookmarkTask((WebBrowserTabPresenter) target, (String) second, (String) first).run();
    }
}
