// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package z8;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The started native preloaders, by ad unit id. */
public final class g_2 {
    public static final Object b_4 = new Object();
    public static final HashMap<String, l> c = new HashMap<>();
    public static final Executor a = Executors.newSingleThreadExecutor();

    public static l a(String adUnitId) {
        synchronized (b_4) {
            return c.get(adUnitId);
        }
    }

    public static final class a_2 extends l<qh.c_2> {
        public final ih.z_2 listener;

        public a_2(String adUnitId, ih.a0_2 config, ih.z_2 listener, Executor executor, String adType, String adTypePlural, String noAdMessage, String startFailedMessage) {
            super(adUnitId);
            this.listener = listener;
        }

        @Override
        public void reportNoFill() {
            listener.c(adUnitId, new ih.u_2());
        }
    }
}
