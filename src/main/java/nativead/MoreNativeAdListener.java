/*
 * Once the native ad has loaded, puts it into the More fragment's ad container in place of the
 * placeholder, and passes a dismiss callback built from the fragment and that container.
 */
package nativead;

import android.view.View;
import android.view.ViewGroup;

import app.ads2.AdsManager;
import app.ads2.NativeAdLayout;
import app.tasks3.HideViewOnDismissCallback;
import app.tasks3.MoreFragment;

import fancyclean.security.battery.phonemaster.R;

/**
 * Shows the More tab's native ad in place of its placeholder once it has loaded.
 */
public final class MoreNativeAdListener implements AdsManager.NativeAdListener {
    public final MoreFragment fragment;

    public MoreNativeAdListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNativeAdLoaded() {
        View view = fragment.getView();
        // The load can finish after the fragment's view is gone or while its ad field is still
        // null; in either case nothing is shown.
        if (view == null || fragment.nativeAd == null) {
            return;
        }
        ViewGroup container = view.findViewById(R.id.ll_ad_container);
        // The container is made visible and the placeholder hidden before the ad is drawn into it
        // with the native layout and the N_More placement name.
        container.setVisibility(View.VISIBLE);
        fragment.adPlaceholder.setVisibility(View.GONE);
        fragment.nativeAd.showAd(container, new NativeAdLayout(R.layout.view_ads_native_5), "N_More", new HideViewOnDismissCallback(fragment, container));
    }
}
