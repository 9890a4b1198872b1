/*
 * Receives preload events for AppOpenAdProvider. A load posts a PreloadedAdTask with the response
 * info and unit id, a failure posts an AppOpenPreloadFailedTask with the error, and exhaustion
 * only logs.
 */
package app.admob;

import common.AppContextHolder;
import app.tasks.PreloadedAdTask;

import com.ironsource.AppOpenPreloadFailedTask;

public final class InterstitialAdListener implements ih.z_2 {
    public final AppOpenAdProvider provider;

    public InterstitialAdListener(final AppOpenAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void a(final String s, final ih.c0_2 responseInfo) {
        AppContextHolder.post(new PreloadedAdTask(this, responseInfo, s));
    }

    @Override
    public final void c(final String s, final ih.u_2 adError) {
        // The error is forwarded; the unit id is not.
        AppContextHolder.post(new AppOpenPreloadFailedTask(5, this, adError));
    }

    @Override
    public final void b(final String s) {
        AppOpenAdProvider.LOG.debug("==> onAdsExhausted");
    }
}
