/*
 * When the Tools tab's native ad loads, reveals the ad container, hides the placeholder and shows
 * the ad there, passing a HideAdCallback for the same container.
 */
package app.tasks3;

import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdsManager;
import app.ads2.NativeAdLayout;

import fancyclean.security.battery.phonemaster.R;

/**
 * Shows the Tools tab's native ad in place of its placeholder once it has loaded.
 */
public final class ToolsNativeAdCallback implements AdsManager.NativeAdListener {
    public final ToolsFragment fragment;

    public ToolsNativeAdCallback(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded() {
        View view = fragment.getView();
        // The fragment may have no view yet, or no longer have one, or hold no ad; in either case
        // nothing is shown.
        if (view == null || fragment.nativeAd == null) {
            return;
        }
        ViewGroup container = view.findViewById(R.id.ll_ad_container);
        container.setVisibility(View.VISIBLE);
        fragment.nativeAdPlaceholder.setVisibility(View.GONE);
        fragment.nativeAd.showAd(container, new NativeAdLayout(R.layout.view_ads_native_5), "N_Tools", new HideAdCallback(fragment, container));
    }
}
