/*
 * Google Ad Manager interstitial adapter. load sends a request that GamRequestBuilder builds for
 * the unit's id through AdManagerInterstitialAd.load. show never displays an ad; it always reports
 * a show failure to its callback.
 */
package gam.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import adcore.AdHost;

import aderror.AdError;

import adnetwork.DefaultShowCallback;
import adnetwork.FullscreenListener;
import adnetwork.InterstitialAdapter;
import adnetwork.NetworkAdapter;
import adnetwork.ShowCallback;

/**
 * Google Ad Manager interstitial ad implementation.
 */
public final class GamInterstitialAd extends InterstitialAdapter {

    public GamInterstitialAd(AdHost host,
                             AdsFormat adsFormat,
                             Waterfall.Configuration.AdUnit adUnit,
                             FullscreenListener listener) {
        super(host, adsFormat, adUnit, listener);
    }

    /**
     * No ad object is held here, so there is nothing to release.
     */
    @Override
    public final void destroy() {
        // do nothing
    }

    @Override
    public final void load(Context context, final NetworkAdapter.LoadCallback adapterCallback) {
        GamInterstitialLoadCallback loadCallback = new GamInterstitialLoadCallback();
        AdManagerInterstitialAd.load(context, adUnit.getAdUnitId(), GamRequestBuilder.build(adUnit), loadCallback);
    }

    @Override
    public final void show(final ShowCallback callback) {
        // The callback is cast to DefaultShowCallback, so any other ShowCallback type makes this
        // throw ClassCastException instead of reporting the error.
        AdError error = AdError.fromMessage("Internal GAM interstitial object is null or not loaded");
        ((DefaultShowCallback) callback).onShowFailed(error);
    }

    public static final class GamInterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    }
}
