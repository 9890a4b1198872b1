package com.applovin.impl.mediation.ads;

import downloads.DownloadRecord;

import fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter;

import runner.LoadDownloadsTask;

/**
 * The app's merged runnable in an SDK package. Kind 3: a browser download is started again from
 * its url (the old entry is dropped), and the list is read again.
 */
public final class RestartDownloadStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RestartDownloadStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind != 3) {
            throw new IllegalStateException("RestartDownloadStep kind " + kind);
        }
        WebBrowserDownloadsPresenter presenter = (WebBrowserDownloadsPresenter) first;
        DownloadRecord record = (DownloadRecord) second;
        presenter.downloadManager.removeDownload(record, false);
        presenter.downloadManager.download(record.url, record.mimeType, record.title, null);
        new LoadDownloadsTask(presenter, 2).run();
    }
}
