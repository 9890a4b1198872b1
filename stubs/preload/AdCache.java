// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package preload;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The started preloaders, by ad unit id. */
public final class AdCache {
    public static final Object lock = new Object();
    public static final HashMap<String, AdPreloader> preloaders = new HashMap<>();
    public static final Executor executor = Executors.newSingleThreadExecutor();

    public static AdInstance get(String adUnitId) {
        synchronized (lock) {
            return preloaders.get(adUnitId);
        }
    }

    public static final class AdPreloader extends AdInstance<rh.d_2> {
        public final ih.z_2 listener;

        public AdPreloader(String adUnitId, ads.preload.a0_2 config, ih.z_2 listener, Object executor, String adType, String adTypePlural, String noAdMessage, String startFailedMessage) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override
        public void reportNoFill() {
            listener.c(adUnitId, new ih.u_2());
        }
    }
}
