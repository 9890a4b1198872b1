/*
 * Defers the revenue report for a rewarded ad. run passes AdRevenueReporter.report the context
 * from the owning listener's provider, the fixed Rewarded type, the unit id and the ad's response
 * info. It also passes the request, the fixed "R_VideoCompress" string and the placement.
 */
package app.admob;

import adtype.AdType;

public final class RewardedVideoCompressRunnable implements Runnable {
    public final rh.d_2 ad;
    public final ih.j_2 adRequest;
    public final String placement;
    public final String adUnitId;
    public final RewardedAdListener provider;

    public RewardedVideoCompressRunnable(final RewardedAdListener provider, final String adUnitId, final rh.d_2 ad, final ih.j_2 adRequest, final String placement) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.adRequest = adRequest;
        this.placement = placement;
    }

    @Override
    public final void run() {
        AdRevenueReporter.report(this.provider.provider.context, AdType.Rewarded, this.adUnitId, this.ad.getResponseInfo(), this.adRequest, "R_VideoCompress", this.placement);
    }
}
