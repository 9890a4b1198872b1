/*
 * Google Ad Manager rewarded adapter. load starts RewardedAd.load with the unit's id and a request
 * from GamRequestBuilder. show never displays an ad and always answers with a show failure.
 */
package gam.ads;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import adcore.AdHost;

import aderror.AdError;

import adnetwork.DefaultShowCallback;
import adnetwork.FullscreenListener;
import adnetwork.NetworkAdapter;
import adnetwork.RewardedAdapter;
import adnetwork.ShowCallback;

/**
 * Google Ad Manager rewarded ad implementation.
 */
public final class GamRewardedAd extends RewardedAdapter {

    public GamRewardedAd(AdHost host,
                         AdsFormat adsFormat,
                         Waterfall.Configuration.AdUnit adUnit,
                         FullscreenListener listener) {
        super(host, adsFormat, adUnit, listener);
    }

    /**
     * No ad reference is kept here, so destroy has nothing to free.
     */
    @Override
    public final void destroy() {
        // do nothing
    }

    @Override
    public final void load(Context context, final NetworkAdapter.LoadCallback adapterCallback) {
        RewardedAdLoadCallback loadCallback = new GamRewardedLoadCallback();
        RewardedAd.load(context, adUnit.getAdUnitId(), GamRequestBuilder.build(adUnit), loadCallback);
    }

    @Override
    public final void show(final ShowCallback callback) {
        // Callers must pass a DefaultShowCallback, because the cast throws ClassCastException for
        // any other ShowCallback.
        AdError error = AdError.fromMessage("Internal GAM rewarded object is null or not loaded");
        ((DefaultShowCallback) callback).onShowFailed(error);
    }

    public static final class GamRewardedLoadCallback extends RewardedAdLoadCallback {

    }
}
