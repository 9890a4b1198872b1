package com.ironsource;

import downloads.DownloadRecord;

import fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

import runner.LoadDownloadsTask;

/**
 * The app's merged runnable under an SDK name. Kind 2: a running download of the browser is
 * cancelled (the DownloadManager drops it and its partial file) and the list is read again.
 */
public final class CancelDownloadTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CancelDownloadTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 2) {
            throw new IllegalStateException("CancelDownloadTask kind " + kind);
        }
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) first;
        presenter.downloadManager.removeDownload((DownloadRecord) second, false);
        new LoadDownloadsTask(presenter, 2).run();
    }
}
