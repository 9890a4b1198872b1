/*
 * Serves several unrelated callback interfaces from one stored object a, which each method casts
 * to the type it needs. The roles are a log message for an initialization error, an EnumSet
 * factory for a reflective Type, a hook that finishes photo compression, a native-ad-loaded
 * handler for the interstitial screen, and a Wi-Fi state listener for the security presenter. Only
 * the method that matches what a was built with works; calling another one throws
 * ClassCastException.
 */
package io.bidmachine;

import android.view.View;
import ui.callbacks.NativeInterstitialAdCallback;

import app.ads2.AdsManager;
import app.ads2.NativeAdLayout;

import com.google.gson.JsonIOException;

import core.StringConcat;

import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.common.ui.activity.PerformCleanActivity;
import fancy.lib.photocompress.ui.activity.PhotoCompressingActivity;
import fancy.lib.wifisecurity.ui.presenter.WifiSecurityMainPresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import logging.MessageSupplier;

import reflection.InstanceConstructor;

import wifi.WifiMonitor;

import contract.WifiSecurityView;

public final class q0_2
        implements MessageSupplier, AdsManager.NativeAdLoadListener, PerformCleanActivity.CleanCallback, WifiMonitor.Listener, InstanceConstructor {
    public final Object a;

    public q0_2(Object o) {
        this.a = o;
    }

    @Override
    public Object get() {
        // Example: a holding "timeout" gives "Initialization error: timeout".
        return StringConcat.concat("Initialization error: ", (String) this.a);
    }

    @Override
    public Object d() {
        Type type = (Type) this.a;
        // Only a parameterized type carries the element class. A raw EnumSet, or a first argument
        // that is not a Class (a type variable or wildcard), fails with JsonIOException.
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                // Example: for EnumSet<TimeUnit> this returns an empty set typed to TimeUnit,
                // ready to be filled.
                return EnumSet.noneOf((Class) elementType);
            }
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Forwards to the owning activity of the compress animator listener stored in a, which ends
     * the compressing step.
     */
    @Override
    public void a() {
        ((PhotoCompressingActivity.CompressAnimatorListener) this.a).owner.finishCompressing();
    }

    @Override
    public void onNativeAdLoaded() {
        NativeInterstitialActivity nativeInterstitialActivity = (NativeInterstitialActivity) this.a;
        // The ad container replaces the placeholder before the ad is rendered into it.
        nativeInterstitialActivity.adContainer.setVisibility(View.VISIBLE);
        nativeInterstitialActivity.adPlaceholder.setVisibility(View.GONE);
        // Layout view_ads_native_5 and the activity's sceneId decide how the ad is drawn, and the
        // NativeInterstitialAdCallback receives the ad events for this activity.
        nativeInterstitialActivity.adHolder.showAd(nativeInterstitialActivity.adContainer, new NativeAdLayout(fancyclean.security.battery.phonemaster.R.layout.view_ads_native_5), nativeInterstitialActivity.sceneId, new NativeInterstitialAdCallback(nativeInterstitialActivity));
    }

    @Override
    public void b(boolean enabled) {
        WifiSecurityView view = (WifiSecurityView) ((WifiSecurityMainPresenter) this.a).view;
        // The presenter may have no view when the Wi-Fi state arrives; in that case the update is
        // dropped.
        if (view == null) {
            return;
        }
        view.showWifiState(enabled);
    }
}
