/*
 * Shows a loaded native ad on the native app-open screen that was passed in. The ad container
 * replaces the placeholder, and the ad holder renders the ad in a fixed layout with a callback
 * bound to that screen.
 */
package io.bidmachine;

import android.view.View;

import app.ads2.AdsManager;
import app.ads2.NativeAdLayout;

import ui.callbacks.NativeAppOpenAdCallback;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;

import fancyclean.security.battery.phonemaster.R;

public final class NativeAppOpenAdLoadListener implements NetworkRegistry.c_2, AdsManager.NativeAdLoadListener {

    public final Object a;

    public NativeAppOpenAdLoadListener(Object activity) {
        this.a = activity;
    }

    @Override
    public void onNativeAdLoaded() {
        // The stored object must be a NativeAppOpenActivity, or this cast throws
        // ClassCastException.
        final NativeAppOpenActivity act = (NativeAppOpenActivity) a;
        act.adContainer.setVisibility(View.VISIBLE);
        act.adPlaceholder.setVisibility(View.GONE);
        act.adHolder.showAd(act.adContainer, new NativeAdLayout(R.layout.view_ads_native_5), act.sceneId, new NativeAppOpenAdCallback(act));
    }

}
