package com.applovin.impl.mediation;


/**
 * The app's lambda filed under an SDK name. Kind 2: the browser restores a tab. Kind 4: a native ad is ready; the provider hands it to the waiting presenter, whose listener is told it loaded.
 */
public final class z_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public z_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            // WebBrowserPresenter.restoreTab, on a background executor: select the tab, then show the tabs.
            fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter presenter = (fancy.lib.securebrowser.ui.presenter.WebBrowserPresenter) first;
            app.browser.tabs.BrowserTabItem tab = (app.browser.tabs.BrowserTabItem) second;
            presenter.tabManager.selectTab(tab.id);
            java.util.ArrayList<app.browser.tabs.BrowserTabItem> tabs = presenter.tabManager.getTabs();
            presenter.handler.post(new ShowTabsStep(presenter, tabs, tab, 1));
            return;
        }
        app.admob.AdmobNativeAdProvider provider = (app.admob.AdmobNativeAdProvider) first;
        app.ads2.AdsManager.BaseNativeAdPresenter presenter = (app.ads2.AdsManager.BaseNativeAdPresenter) second;
        z8.l preloader = provider.adUnitId == null ? null : z8.g_2.a(provider.adUnitId);
        qh.c_2 ad = preloader == null ? null : (qh.c_2) preloader.poll();
        if (ad == null) {
            app.ads2.PresenterStacks.getInstance().nativePresenters.push(presenter);
            return;
        }
        presenter.adUnitId = java.util.UUID.randomUUID().toString();
        presenter.adWrapper = ad;
        presenter.pendingDestroy = provider.fullScreen;
        presenter.adListener.onNativeAdLoaded();
    }
}
