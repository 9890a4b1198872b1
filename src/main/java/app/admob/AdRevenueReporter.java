/*
 * Both methods only write an info line to LOG and return nothing. report names the ad source
 * through AdmobUtils.getAdSourceName(responseInfo), while trackRevenue logs the value in micros
 * and the session id.
 */
package app.admob;

import android.content.Context;

import ads.preload.PreloadResult;
import adtype.AdType;
import logging.Logger;
import mobileads.AdValue;

/**
 * Logs the paid events of shown ads with their unit, scene and ad source.
 */
public final class AdRevenueReporter {
    public static final Logger LOG = new Logger("AdRevenueReporter");

    public static void report(Context context, AdType adType, String adUnitId, PreloadResult responseInfo, ih.j_2 value, String scene, String adSourceName) {
        LOG.info("==> onPaid, adType: " + adType + ", adUnitId: " + adUnitId + ", scene: " + scene + ", source: " + AdmobUtils.getAdSourceName(responseInfo));
    }

    public static void trackRevenue(Context context, AdType adType, String adUnitId, PreloadResult responseInfo, AdValue value, String scene, String sessionId) {
        // A null value is logged as 0 micros.
        LOG.info("==> onPaid, adType: " + adType + ", adUnitId: " + adUnitId + ", scene: " + scene + ", value: " + (value == null ? 0 : value.micros) + ", session: " + sessionId);
    }
}
