/*
 * Runs one ad impression callback. It logs the ad source name from the ad's response info, then
 * passes the stored format, ad unit id and placement to each listener in the shared registry. All
 * four fields are fixed at construction, so one instance reports one impression.
 */
package app.admob;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import adtype.AdType;

import java.util.ArrayList;

public final class AdImpressionRunnable implements Runnable {
    public final qh.c_2 ad;
    public final AdType adFormat;
    public final String placement;
    public final String adUnitId;

    public AdImpressionRunnable(final qh.c_2 ad, final AdType adFormat, final String adUnitId, final String placement) {
        this.ad = ad;
        this.adFormat = adFormat;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    @Override
    public final void run() {
        AdmobNativeAdPresenter.logger.debug("==> onAdImpression, ad source name: " + AdmobUtils.getAdSourceName(this.ad.getResponseInfo()));
        final ArrayList listeners = AdListenerRegistry.instance.listeners;
        // An empty registry skips the loop. Each entry is cast to AdRewardListener, so an entry of
        // any other type throws ClassCastException.
        if (!listeners.isEmpty()) {
            for (final Object listener : listeners) {
                ((AdRewardListener) listener).onAdImpression(this.adFormat, this.adUnitId, this.placement);
            }
        }
    }
}
