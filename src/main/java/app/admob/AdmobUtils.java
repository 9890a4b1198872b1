/*
 * Static helpers shared by the ad providers: reading an ad's source name, choosing the ad unit id
 * (a fixed test id per ad type when AdsManager is in test mode), and attaching content URLs to an
 * ad request.
 */
package app.admob;

import app.ads2.AdsManager;
import ads.ContentUrlManager;
import adtype.AdType;
import logging.Logger;
import mobileads.AdRequest;
import mobileads.PreloadAd;
import ads.preload.PreloadResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class AdmobUtils {
    public static final Logger LOG = new Logger("AdmobUtils");

    public static String getAdSourceName(PreloadResult ad) {
        // Returns null when either the result or its ad is null, so callers can pass the value
        // straight into a log message.
        if (ad != null) {
            PreloadAd adInfo = ad.getAd();
            if (adInfo != null) {
                return adInfo.getSourceName();
            }
        }
        return null;
    }

    public static String getAdUnitId(AdType adType, String defaultAdUnitId) {
        // Only ordinals 0 to 6 have a test id; any other ordinal leaves sdkTestUnitId null, so the
        // configured id is returned after the log line. Outside test mode nothing is logged and
        // the default comes back unchanged, even if it is null or empty.
        if (AdsManager.getInstance().testMode) {
            String sdkTestUnitId = null;
            // Test ad unit ids, indexed by the ad type's position
            switch (adType.ordinal()) {
                case 0:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/1033173712";
                    break;
                case 1:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/5224354917";
                    break;
                case 2:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/9214589741";
                    break;
                case 3:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/2247696110";
                    break;
                case 4:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/1044960115";
                    break;
                case 5:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/9257395921";
                    break;
                case 6:
                    sdkTestUnitId = "ca-app-pub-3940256099942544/5354046379";
                    break;
            }
            LOG.info("Test ads enabled, use test ad unit id: " + sdkTestUnitId + " for " + adType);

            if (sdkTestUnitId != null) {
                return sdkTestUnitId;
            }
        }
        return defaultAdUnitId;
    }

    public static void addContentUrls(AdRequest.Builder builder) {
        ArrayList<String> contentUrls = ContentUrlManager.getInstance().getContentUrls();
        // With no content URLs the builder is left untouched.
        if (contentUrls.isEmpty()) {
            return;
        }

        // One URL goes through setContentUrl; two or more are copied into a LinkedHashSet, which
        // drops duplicates and keeps first-seen order, so [a, b, a] becomes {a, b}. The log shows
        // the list before duplicates are dropped.
        if (contentUrls.size() == 1) {
            builder.setContentUrl(contentUrls.get(0));
            LOG.info("Request ad and add content url: " + contentUrls.get(0));
        } else {
            LinkedHashSet<String> contentUrlSet = new LinkedHashSet<>(contentUrls);
            builder.setContentUrls(contentUrlSet);
            LOG.info("Request ad and add neighboring content urls: " + contentUrls);
        }
    }
}
