package interstitial;

import android.app.Activity;

import adtype.AdType;
import app.ads2.AdsManager;

/**
 * Shows the interstitial of a scene when AdsManager allows it and one is ready; otherwise the
 * caller is told the ad was skipped, so its flow goes on.
 */
public final class InterstitialAdHelper {

    public interface InterstitialAdCallback {
        default void onAdShowed() {}

        /** The ad is on screen: the caller may move on behind it. */
        default void onActivityReady(Activity activity) {}

        default void onAdFailedToShow(Activity activity) {}

        default void onAdSkipped() {}

        default void onAdClosed() {}

        default void onAdDismissed(Activity activity) {}

        /** Last call, whatever happened. */
        default void onFinished() {}
    }

    public static void show(Activity activity, String scene, InterstitialAdCallback callback) {
        showAd(activity, scene, callback);
    }

    public static void showAd(final Activity activity, String scene, final InterstitialAdCallback callback) {
        AdsManager adsManager = AdsManager.getInstance();
        if (!adsManager.canShowAd(AdType.Interstitial, scene) || !adsManager.isInterstitialReady()) {
            skip(activity, callback);
            return;
        }
        adsManager.showInterstitialAd(activity, scene, new AdsManager.InterstitialAdCallback() {
            @Override
            public void onAdShowed() {
                callback.onAdShowed();
                callback.onActivityReady(activity);
            }

            @Override
            public void onAdFailed() {
                skip(activity, callback);
            }

            @Override
            public void onAdClosed() {
                callback.onAdClosed();
                callback.onAdDismissed(activity);
                callback.onFinished();
            }
        });
    }

    private static void skip(Activity activity, InterstitialAdCallback callback) {
        callback.onAdFailedToShow(activity);
        callback.onAdSkipped();
        callback.onFinished();
    }
}
