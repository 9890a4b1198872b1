/*
 * Defers a revenue report for an ad shown in a view container. run hands the container's context,
 * the ad's response info and the stored request, format, unit id, source name and placement to
 * AdRevenueReporter.report.
 */
package app.admob;

import android.view.ViewGroup;

import adtype.AdType;

public final class AdViewResponseRunnable implements Runnable {
    public final AdType adFormat;
    public final String adUnitId;
    public final ViewGroup container;
    public final qh.c_2 ad;
    public final ih.j_2 adRequest;
    public final String adSourceName;
    public final String placement;

    public AdViewResponseRunnable(final ViewGroup container, final AdType adFormat, final String adUnitId, final qh.c_2 ad, final ih.j_2 adRequest, final String adSourceName, final String placement) {
        this.container = container;
        this.adFormat = adFormat;
        this.adUnitId = adUnitId;
        this.ad = ad;
        this.adRequest = adRequest;
        this.adSourceName = adSourceName;
        this.placement = placement;
    }

    @Override
    public final void run() {
        // Response info is read from the ad when the task runs, not when it is built.
        AdRevenueReporter.report(this.container.getContext(), this.adFormat, this.adUnitId, this.ad.getResponseInfo(), this.adRequest, this.adSourceName, this.placement);
    }
}
