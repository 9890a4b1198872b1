/*
 * Ad callback that, on failure, hides the ad container and clears the fragment's native ad, so a
 * later loadNativeAd call creates a new one.
 */
package app.tasks3;

import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdsManager;

public final class HideAdCallback implements AdsManager.AdCallback {
    public final ToolsFragment fragment;
    public final ViewGroup container;

    public HideAdCallback(ToolsFragment fragment, ViewGroup container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onAdFailed() {
        container.setVisibility(View.GONE);
        fragment.nativeAd = null;
    }
}
