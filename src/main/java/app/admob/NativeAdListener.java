/*
 * Receives preload events for AdmobNativeAdProvider. A load posts a CallbackRunnable with the unit
 * id, and a failure posts a NativePreloadFailedStep with the error. Exhaustion logs whether the
 * provider is full-screen.
 */
package app.admob;

import common.AppContextHolder;
import app.ui.util.CallbackRunnable;

import com.applovin.impl.mediation.NativePreloadFailedStep;

public final class NativeAdListener implements ih.z_2 {
    public final AdmobNativeAdProvider provider;

    public NativeAdListener(final AdmobNativeAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void a(final String s, final ih.c0_2 responseInfo) {
        // Only the unit id is forwarded; responseInfo is dropped.
        AppContextHolder.post(new CallbackRunnable(4, this, s));
    }

    @Override
    public final void c(final String s, final ih.u_2 adError) {
        AppContextHolder.post(new NativePreloadFailedStep(2, this, adError));
    }

    @Override
    public final void b(final String s) {
        AdmobNativeAdProvider.LOG.debug("==> onAdsExhausted, isFullScreen: " + this.provider.fullScreen);
    }
}
