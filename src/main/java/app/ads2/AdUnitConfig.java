package app.ads2;

import adtype.AdType;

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
