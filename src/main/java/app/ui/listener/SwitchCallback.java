/*
 * One object serves several callback interfaces, with target and kind deciding what it does.
 * accept forwards a similar-photo scan result to the presenter's view. b fills a permission guide
 * slide. get builds a value from the target according to kind. onNativeAdLoaded swaps the speed
 * test screen's placeholder for the native ad. Each method casts target to the class it expects,
 * so an instance works only through the interface that matches the object it was built with.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import adstate.AdSession;
import adstate.AdStates;

import app.ads2.AdsManager;
import core.StringConcat;

import callbacks.ValueConsumer;

import compat.ReceiverRegistrar;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;
import fancy.lib.similarphoto.ui.presenter.SimilarPhotoMainPresenter;

import fancyclean.security.battery.phonemaster.R;

import app.launch.PermissionUtils;

import io.bidmachine.AdResponse;

import logging.Logger;

import presenter.BasePresenter;

import provider.ValueProvider;

import similarphoto.SimilarPhotoMainView;

public final class SwitchCallback implements AdsManager.NativeAdLoadListener, ValueConsumer, com.welvelix.common.ui.dialog.PermissionGuideDialog.Slide.ViewBinder, ValueProvider {
    public final int kind;
    public final Object target;

    public SwitchCallback(Object obj, int i) { this.kind = i; this.target = obj; }

    @Override public void accept(Object obj) {
        BasePresenter presenter = (SimilarPhotoMainPresenter) target;
        SimilarPhotoMainPresenter.ScanResult scanResult = (SimilarPhotoMainPresenter.ScanResult) obj;
        Logger logger = SimilarPhotoMainPresenter.log;
        SimilarPhotoMainView view = (SimilarPhotoMainView) presenter.view;
        // If the presenter has no attached view, the result is dropped.
        if (view == null) return;

        // A cancelled scan shows the cancelled state instead of any result.
        if (scanResult.isCancelled) { view.showScanCancelled(); }
        else { view.showScanResult(scanResult.result); }
    }

    @Override public void b(View target) {
        PermissionUtils.PermissionSlide slide = (PermissionUtils.PermissionSlide) this.target;
        ((ImageView) target.findViewById(R.id.iv_background_panel)).setColorFilter(slide.getSlideBackgroundColor());
        ((ImageView) target.findViewById(R.id.iv_app)).setImageDrawable(slide.getSlideIcon());
        ((ImageView) target.findViewById(com.ironsource.adqualitysdk.sdk.R.id.iv_app_icon)).setImageDrawable(ReceiverRegistrar.getDrawable(slide.appContext, R.drawable.ic_launcher_big));
    }

    @Override public Object get() {
        // Kind 3 treats target as an AdResponse. Every other kind treats it as an AdSession and
        // returns "onExpired (" followed by the name of the session's state and ")".
        switch (this.kind) {
            case 3: return AdResponse.f((AdResponse) this.target);
            default: return StringConcat.concat("onExpired (", AdStates.nameOf(((AdSession) this.target).state), ")");
        }
    }

    @Override public void onNativeAdLoaded() {
        NetworkSpeedTestMainActivity activity = (NetworkSpeedTestMainActivity) target;
        int i = NetworkSpeedTestMainActivity.DEFAULT_FLAG;
        ViewGroup nativeAdContainer = (ViewGroup) activity.findViewById(R.id.ll_ad_container);
        // If the layout has no ad container, the loaded ad is not shown and the placeholder stays.
        if (nativeAdContainer == null) return;
        // The placeholder gives way to the ad container.
        activity.adPlaceholder.setVisibility(View.GONE);
        nativeAdContainer.setVisibility(View.VISIBLE);
        // If showing fails, AdHideCallback hides this container again and clears the activity's ad
        // handle.
        activity.adHandle.showAd(nativeAdContainer, new app.ads2.NativeAdLayout(R.layout.view_ads_native_5), "N_NetworkSpeedTest", new AdHideCallback(activity, nativeAdContainer));
    }
}
