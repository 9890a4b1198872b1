/*
 * Its source is cast differently by each interface method, so each instance can only serve the
 * role that matches what it was built with. As a native-ad listener it reveals the game
 * assistant's ad container and shows an ad there. As a task callback it plays a disappear
 * animation on a target, and as a supplier it returns a value obtained from an AdResponse.
 */
package app.zalmenia.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.ads2.AdsManager;

import fancy.lib.gameassistant.ui.activity.GameAssistantMainActivity;
import fancy.lib.screencheck.ui.view.PaletteView;

import fancyclean.security.battery.phonemaster.R;

import io.bidmachine.AdResponseAdProcessCallback;
import io.bidmachine.AdResponse;

import logging.Logger;

public final class NativeAdLoaderCallback implements AdsManager.NativeAdListener, PaletteView.PaletteListener,
        app.ui.util.TaskCallback, suppliers.ValueSupplier {
    public final Object source;

    public NativeAdLoaderCallback(Object source) {
        this.source = source;
    }

    @Override
    public final void execute(Object value) {
        app.ads.init.ViewAnimController manager = (app.ads.init.ViewAnimController) source;
        app.ads.init.AnimTarget nativeAd = (app.ads.init.AnimTarget) value;
        app.ads.init.DisappearCallback callback = new app.ads.init.DisappearCallback(manager, nativeAd);
        // The target is flagged as animating before the disappear animation starts, and
        // DisappearCallback receives both the controller and the target for the end of the
        // animation.
        nativeAd.setAnimating(true);
        manager.animator.animate(nativeAd.getView(), t60.AnimationType.Disappear, callback);
    }

    @Override
    public final Object get() {
        // Calls d on the AdResponse source on every get, and nothing is cached here.
        return AdResponseAdProcessCallback.d((AdResponse) source);
    }

    @Override
    public final void onNativeAdLoaded() {
        GameAssistantMainActivity activity = (GameAssistantMainActivity) source;
        Logger logger = GameAssistantMainActivity.logger;
        // A finishing activity gets no ad.
        if (activity.isFinishing()) { return; }

        LinearLayout container = (LinearLayout) activity.findViewById(R.id.ll_ad_container);
        // The placeholder is swapped for the ad container.
        container.setBackgroundColor(Color.WHITE);
        container.setVisibility(View.VISIBLE);
        View placeholder = activity.findViewById(R.id.rl_native_ad_placeholder_1);
        placeholder.setVisibility(View.GONE);
        // Uses layout view_ads_native_5 under placement N_GameAssistant. A failure to show only
        // logs an error through AdShowFailedListener.
        activity.nativeAdPresenter.showAd(container, new app.ads2.NativeAdLayout(R.layout.view_ads_native_5), "N_GameAssistant",
                new app.zalmenia.ui.AdShowFailedListener());
    }
}
