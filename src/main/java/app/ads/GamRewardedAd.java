/*
 * Loads a Google Ad Manager rewarded ad for the mediation layer. load builds a request from the ad
 * unit with GamRequestBuilder and hands it, with the unit's id, to RewardedAd.load.
 * notifyLoadFailed reports a fixed error through the callback, and destroy has nothing to release.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads.omsdk.AdWrapper;

import app.ads.mediation.AdCallback;
import app.ads.mediation.AdCallbackHandler;
import app.ads.mediation.FullscreenAdListener;
import app.ads.mediation.NetworkAd;
import app.ads.mediation.RewardedNetworkAd;

import app.error.AdError;

public final class GamRewardedAd extends RewardedNetworkAd {

    public GamRewardedAd(AdWrapper wrapper, AdsFormat adFormat,
                         Waterfall.Configuration.AdUnit adUnit, FullscreenAdListener callback) {
        super(wrapper, adFormat, adUnit, callback);
    }

    @Override
    public final void load(Context context, NetworkAd.LoadCallback callback) {
        AdManagerAdRequest request = GamRequestBuilder.build(adUnit);
        RewardedAd.load(context, adUnit.getAdUnitId(), request, new RewardedLoadCallback());
    }

    @Override
    public final void notifyLoadFailed(AdCallback callback) {
        // The callback is cast to AdCallbackHandler, so passing any other AdCallback throws
        // ClassCastException.
        AdError error = AdError.fromMessage("Internal GAM rewarded object is null or not loaded");
        ((AdCallbackHandler) callback).notifyError(error);
    }

    @Override
    public final void destroy() {
    }

    public static final class RewardedLoadCallback extends RewardedAdLoadCallback {
    }
}
