package app.ads2;

import android.content.Context;

import adtype.AdType;
import fancyclean.security.battery.phonemaster.R;

/**
 * The ad units and load settings AdsManager works with (set through AdsManager.setConfig). An
 * empty unit id means that ad type is not loaded or shown.
 */
public final class AdUnitConfig {
    public String admobAppId;
    public int coppaSetting;

    public String interstitialAdUnitId;
    public String rewardedAdUnitId;
    public String bannerAdUnitId;
    public String nativeAdUnitId;
    public String fullScreenNativeAdUnitId;
    public String appOpenAdUnitId;
    public String rewardedInterstitialAdUnitId;

    /** How many ads each preloader keeps ready. */
    public int appOpenSettings = 1;
    public int rewardedSettings = 1;
    public int loadTimeout = 1;
    public int preloadBufferSize = 1;

    /** Full-screen native options: aspect-ratio code, start muted, AdChoices corner code. */
    public int mediaAspectRatio;
    public boolean startMuted = true;
    public int adChoicesPlacement = 1;

    /** The app's AdMob app id and ad units, from its resources (values/ads.xml). */
    public static AdUnitConfig load(Context context) {
        AdUnitConfig config = new AdUnitConfig();
        config.admobAppId = context.getString(R.string.admob_app_id);
        config.interstitialAdUnitId = context.getString(R.string.ad_unit_interstitial);
        config.rewardedAdUnitId = context.getString(R.string.ad_unit_rewarded);
        config.bannerAdUnitId = context.getString(R.string.ad_unit_banner);
        config.nativeAdUnitId = context.getString(R.string.ad_unit_native);
        config.fullScreenNativeAdUnitId = context.getString(R.string.ad_unit_full_screen_native);
        config.appOpenAdUnitId = context.getString(R.string.ad_unit_app_open);
        config.rewardedInterstitialAdUnitId = context.getString(R.string.ad_unit_rewarded_interstitial);
        return config;
    }

    public String getAdUnitId(AdType adType) {
        switch (adType) {
            case Interstitial:
                return interstitialAdUnitId;
            case Rewarded:
                return rewardedAdUnitId;
            case Banner:
                return bannerAdUnitId;
            case Native:
                return nativeAdUnitId;
            case FullScreenNative:
                return fullScreenNativeAdUnitId;
            case AppOpen:
                return appOpenAdUnitId;
            default:
                return rewardedInterstitialAdUnitId;
        }
    }
}
