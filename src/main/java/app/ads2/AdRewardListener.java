package app.ads2;

import adtype.AdType;

/**
 * Hears every ad event that AdsManager and the providers report; a listener overrides the events
 * it cares about.
 */
public interface AdRewardListener {
    default void onEnterScene(AdType adType, String scene) {}

    default void onAdLoaded(AdType adType) {}

    default void onAdShowed(AdType adType, String scene, String adUnitId) {}

    default void onAdImpression(AdType adType, String adUnitId, String scene) {}

    default void onAdClicked(AdType adType, String scene, String adUnitId) {}

    default void onAdClosed(AdType adType, String scene, String adUnitId) {}

    default void onAdRefreshed(AdType adType) {}
}
