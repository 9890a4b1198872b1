/*
 * Runnable bundling three unrelated deferred tasks selected by kind. Up to four arguments are held
 * as Object and cast for each task. Kind 0 passes a file and three further objects to a static
 * call. Kind 1 builds an MraidView for an MraidLoadTask, loads the markup into it, notifies the
 * task's web view listener and stores the view on the task, reporting any failure as a load error.
 * Any other kind handles a banner impression: it logs the ad source, tells the banner callback the
 * ad was shown and notifies each registered listener.
 */
package app.dispatch;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.ads2.AdsManager;

import com.vungle.ads.internal.downloader.k_2;
import com.vungle.ads.internal.load.c_2;
import com.vungle.ads.internal.load.g_2;


import adtype.AdType;

import io.bidmachine.u1_2;

import java.io.File;
import java.util.ArrayList;

import app.mraid.MraidView;
import app.mraid.PlacementType;

import view.listeners.WebViewListener;

import app.adload.LoadError;

import app.mraidloader.MraidLoadListener;
import app.mraidloader.MraidLoadTask;

import app.admob.AdmobBannerAdProvider;
import app.admob.AdmobUtils;
import app.admob.BannerEventListener;


public final class DispatchRunnable implements Runnable {

    /**
     * What the four slots mean depends on kind; a mismatched combination fails with
     * ClassCastException in run.
     */
    public final Object target;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * 0 and 1 pick their own tasks, and every other value runs the banner impression branch.
     */
    public final int kind;

    public DispatchRunnable(Object target, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // kind selects which of the bundled tasks runs, the arguments are cast accordingly
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                File file = (File) this.target;
                c_2.a(file, (c_2) this.second, (k_2) this.third, (g_2) this.fourth);
                return;
            case 1:
                MraidLoadTask mraidLoadTask = (MraidLoadTask) this.target;
                PlacementType placementType = (PlacementType) this.second;
                String placement = (String) this.third;
                String markup = (String) this.fourth;
                WebViewListener webViewListener = mraidLoadTask.webViewListener;
                try {
                    // Built from the task's context, view config and options, with a load listener
                    // wired to the task's callback and request.
                    MraidView mraidView = new MraidView(mraidLoadTask.context, placementType, placement, null, mraidLoadTask.getViewConfig(), 1000L, mraidLoadTask.options, new MraidLoadListener(mraidLoadTask, mraidLoadTask.loadCallback, mraidLoadTask.adRequest, webViewListener));
                    mraidView.loadHtml(markup);
                    // The listener is optional; without one the view is still loaded and stored.
                    if (webViewListener != null) {
                        webViewListener.onViewAttached(mraidView.getWebView());
                    }
                    // Set only after loading succeeds, so a failed build leaves the task's
                    // previous view in place.
                    mraidLoadTask.mraidView = mraidView;
                    return;
                } catch (Throwable throwable) {
                    u1_2.d(throwable);
                    String message = throwable.getMessage();
                    // A null message becomes "Unknown error", so the LoadError always carries
                    // text.
                    mraidLoadTask.onLoadError(new LoadError(message == null ? "Unknown error" : message));
                    return;
                }
            default:
                BannerEventListener bannerEventListener = (BannerEventListener) this.target;
                banner.BannerAd adResponse = (banner.BannerAd) this.second;
                AdsManager.BannerAdCallback bannerAdCallback = (AdsManager.BannerAdCallback) this.third;
                String adUnitId = (String) this.fourth;
                String adSourceName = AdmobUtils.getAdSourceName(adResponse.getResponseInfo());
                AdmobBannerAdProvider.LOG.debug("==> onAdImpression, ad source name: " + adSourceName);
                // The banner callback is told before any registered listener is notified.
                bannerAdCallback.onAdShowed();
                ArrayList arrayList = AdListenerRegistry.instance.listeners;
                // With no listeners registered, the branch ends after the callback.
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size();
                    int i = 0;
                    // Loops by index over a size read once. Each listener receives the Banner
                    // type, the ad unit id and the provider's session id.
                    while (i < size) {
                        Object obj = arrayList.get(i);
                        i++;
                        ((AdRewardListener) obj).onAdImpression(AdType.Banner, adUnitId, bannerEventListener.provider.sessionId);
                    }
                    return;
                }
                return;
        }
    }
}
