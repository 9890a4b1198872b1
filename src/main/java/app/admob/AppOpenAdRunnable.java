/*
 * Defers the revenue report for an app-open ad. run passes AdRevenueReporter.report the context
 * from the owning listener's provider, the fixed AppOpen type, the unit id and the ad's response
 * info. It also passes the request and the two stored strings.
 */
package app.admob;

import adtype.AdType;

public final class AppOpenAdRunnable implements Runnable {
    public final gh.a_2 ad;
    public final ih.j_2 adRequest;
    public final String adSourceName;
    public final String placement;
    public final AppOpenAdListener provider;
    public final String adUnitId;

    public AppOpenAdRunnable(final AppOpenAdListener provider, final String adUnitId, final gh.a_2 ad, final ih.j_2 adRequest, final String placement, final String adSourceName) {
        this.provider = provider;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.adRequest = adRequest;
        this.placement = placement;
        this.adSourceName = adSourceName;
    }

    @Override
    public final void run() {
        // Response info is read from the ad when the task runs.
        AdRevenueReporter.report(this.provider.provider.context, AdType.AppOpen, this.adUnitId, this.ad.getResponseInfo(), this.adRequest, this.placement, this.adSourceName);
    }
}
