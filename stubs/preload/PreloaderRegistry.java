// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package preload;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The started preloaders, by ad unit id. */
public final class PreloaderRegistry {
    public static final Object lock = new Object();
    public static final HashMap<String, InterstitialPreloader> preloaders = new HashMap<>();
    public static final Executor executor = Executors.newSingleThreadExecutor();
    public static final Object logger = new Object();

    public static AdInstance get(String adUnitId) {
        synchronized (lock) {
            return preloaders.get(adUnitId);
        }
    }

    public static final class InterstitialPreloader extends AdInstance<interstitial.InterstitialAd> {
        public final ads.preload.PreloadListener listener;

        /**
         * Only the ad unit id and listener are kept; the config, executor and message strings are
         * ignored, unlike the SDK's preloader, which uses its config.
         */
        public InterstitialPreloader(String adUnitId, mobileads.PreloadRequest config, ads.preload.PreloadListener listener, Object executor, String adType, String adTypePlural, String noAdMessage, String startFailedMessage) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override
        public void reportNoFill() {
            listener.onPreloadFailed(adUnitId, new ads.preload.AdError());
        }
    }
}
