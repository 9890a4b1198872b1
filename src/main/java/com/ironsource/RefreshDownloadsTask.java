package com.ironsource;

import fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

import runner.LoadDownloadsTask;

/**
 * The app's merged runnable under an SDK name. Kind 4: the browser's download list polls, reading
 * the downloads again.
 */
public final class RefreshDownloadsTask implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshDownloadsTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            new LoadDownloadsTask((WebBrowserDownloadsPresenter) target, 2).run();
            return;
        }
        throw new IllegalStateException("RefreshDownloadsTask kind " + kind);
    }
}
