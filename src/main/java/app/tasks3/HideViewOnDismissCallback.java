/*
 * Ad callback that, on ad failure, hides the placeholder container and clears the fragment's
 * stored ad presenter, so the next loadSavedSpace call creates a new one.
 */
package app.tasks3;

import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdsManager;

public final class HideViewOnDismissCallback implements AdsManager.AdCallback {
    public final ViewGroup container;
    public final MoreFragment fragment;

    public HideViewOnDismissCallback(MoreFragment moreFragment, ViewGroup viewGroup) {
        this.fragment = moreFragment;
        this.container = viewGroup;
    }

    @Override
    public void onAdFailed() {
        container.setVisibility(View.GONE);
        fragment.nativeAd = null;
    }
}
