package com.applovin.impl.mediation.ads;


/**
 * The app's lambda filed under an SDK name. Kind 2: a browser download is removed (after 4 s,
 * unless flushed sooner) and the download list is read again. Kind 3: an app open ad was clicked; the ad listeners hear it (first: placement, second: ad unit id).
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public n_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter presenter = (fancy.lib.securebrowser.ui.presenter.WebBrowserDownloadsPresenter) first;
            presenter.downloadManager.removeDownload((downloads.DownloadRecord) second, true);
            new runner.LoadDownloadsTask(presenter, 2).run();
            return;
        }
        String placement = (String) first;
        String adUnitId = (String) second;
        app.admob.AppOpenAdProvider.LOG.debug("==> onAdClicked");
        java.util.ArrayList<app.ads2.AdRewardListener> listeners = app.ads2.AdListenerRegistry.instance.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdClicked(adtype.AdType.AppOpen, placement, adUnitId);
        }
    }
}
