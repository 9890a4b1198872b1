package adtype;

/** Ad formats. The order is read through ordinal() (test ad unit ids and loaders are indexed by it). */
public enum AdType {
    Interstitial,
    Rewarded,
    Banner,
    Native,
    FullScreenNative,
    AppOpen,
    RewardedInterstitial
}
