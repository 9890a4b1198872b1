/*
 * Receives preload events for RewardedAdProvider. A load posts a RecentAppLoadTask with the unit
 * id, a failure posts a RewardedPreloadFailedStep with the error, and exhaustion only logs.
 */
package app.admob;

import common.AppContextHolder;

import com.applovin.impl.RewardedPreloadFailedStep;

import recentapp.usage.RecentAppLoadTask;

public final class FullScreenAdListener implements ih.z_2 {
    public final RewardedAdProvider provider;

    public FullScreenAdListener(final RewardedAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void a(final String s, final ih.c0_2 responseInfo) {
        // responseInfo is not forwarded; only the unit id travels with the task.
        AppContextHolder.post(new RecentAppLoadTask(2, this, s));
    }

    @Override
    public final void c(final String s, final ih.u_2 adError) {
        AppContextHolder.post(new RewardedPreloadFailedStep(2, this, adError));
    }

    @Override
    public final void b(final String s) {
        RewardedAdProvider.LOG.debug("==> onAdsExhausted");
    }
}
