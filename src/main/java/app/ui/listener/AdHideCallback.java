/*
 * Handles a native ad that fails to show on the network speed test screen by hiding its container
 * and dropping the activity's ad handle. SwitchCallback.onNativeAdLoaded creates it with the
 * container the ad was placed in.
 */
package app.ui.listener;

import app.ads2.AdsManager;

import android.view.View;
import android.view.ViewGroup;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

public final class AdHideCallback implements AdsManager.AdCallback {
    public final NetworkSpeedTestMainActivity activity;
    public final ViewGroup container;

    public AdHideCallback(NetworkSpeedTestMainActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    @Override // app.ads2.AdsManager.AdCallback
    public final void onAdFailed() {
        ViewGroup viewGroup = this.container;
        NetworkSpeedTestMainActivity networkSpeedTestMainActivity = this.activity;
        viewGroup.setVisibility(View.GONE);
        // Clearing the handle means the activity no longer holds the failed ad.
        networkSpeedTestMainActivity.adHandle = null;
    }
}
