/*
 * Wraps a Google Ad Manager banner. On load it creates an AdManagerAdView, gives it the unit id,
 * listeners and size, and starts a request that GamRequestBuilder builds from the ad unit. The
 * view is kept in adView, which getAdView hands to the host and destroy releases, so getAdView
 * returns null before load and after destroy.
 */
package gam.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import adcore.AdHost;

import adnetwork.BannerAdapter;
import adnetwork.NetworkAdapter;

/**
 * Google Ad Manager banner ad implementation.
 */
public final class GamBannerAd extends BannerAdapter {

    public AdManagerAdView adView;
    /**
     * Set once at construction and applied to every view that load creates.
     */
    public final AdSize adSize;

    public GamBannerAd(AdHost host,
                       AdsFormat adsFormat,
                       Waterfall.Configuration.AdUnit adUnit,
                       NetworkAdapter.BannerListener listener,
                       AdSize adSize) {
        super(host, adsFormat, adUnit, listener);
        this.adSize = adSize;
    }

    @Override
    public final void destroy() {
        // The null check and the reset below make a second destroy, or a destroy before any load,
        // do nothing.
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public final void load(final Context context, final NetworkAdapter.LoadCallback adapterCallback) {
        adView = new AdManagerAdView(context);
        // The view fills whatever container the host places it in, while the ad's own dimensions
        // come from adSize.
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new GamBannerAdListener());
        adView.setOnPaidEventListener(new GamPaidEventListener());
        adView.setAdSize(adSize);
        adView.loadAd(GamRequestBuilder.build(adUnit));
    }

    @Override
    public final View getAdView() {
        return adView;
    }

    public static final class GamBannerAdListener extends AdListener { }

    public static final class GamPaidEventListener implements OnPaidEventListener {

        @Override
        public void onPaidEvent(AdValue adValue) {
        }
    }
}
