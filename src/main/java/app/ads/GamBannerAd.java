/*
 * Wraps a Google Ad Manager banner view as a mediation banner ad. load builds an AdManagerAdView
 * that fills its parent and sets it up with the ad unit's id, the size given at construction and a
 * request from GamRequestBuilder, then starts loading. getView hands out that same view and
 * destroy releases it. The three methods share the adView field, so getView returns null before
 * load and after destroy.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads.omsdk.AdWrapper;

import app.ads.mediation.BannerNetworkAd;
import app.ads.mediation.NetworkAd;

public final class GamBannerAd extends BannerNetworkAd {
    /**
     * Fixed at construction and applied to each view that load creates.
     */
    public final AdSize adSize;
    /**
     * Set by load and cleared by destroy, so it is null outside that span.
     */
    public AdManagerAdView adView;

    public GamBannerAd(AdWrapper wrapper, AdsFormat adFormat,
                       Waterfall.Configuration.AdUnit adUnit, NetworkAd.Listener listener, AdSize adSize) {
        super(wrapper, adFormat, adUnit, listener);
        this.adSize = adSize;
    }

    @Override
    public final void load(Context context, NetworkAd.LoadCallback callback) {
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The view is stored before loading starts, so getView can return it while the request is
        // still in flight.
        adView = adManagerAdView;
        adManagerAdView.setAdUnitId(adUnit.getAdUnitId());
        adManagerAdView.setAdListener(new EmptyAdListener());
        adManagerAdView.setOnPaidEventListener(new EmptyPaidEventListener());
        adManagerAdView.setAdSize(adSize);
        AdManagerAdRequest adRequest = GamRequestBuilder.build(adUnit);
        adManagerAdView.loadAd(adRequest);
    }

    @Override
    public final View getView() {
        return adView;
    }

    @Override
    public final void destroy() {
        // The null check lets destroy run before load, or a second time, without doing anything.
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            adView.destroy();
            // Clearing the field makes getView return null afterwards and lets a repeated destroy
            // skip the release.
            adView = null;
        }
    }

    public static final class EmptyAdListener extends AdListener {
    }

    public static final class EmptyPaidEventListener implements OnPaidEventListener {
        @Override
        public void onPaidEvent(AdValue adValue) {
        }
    }
}
