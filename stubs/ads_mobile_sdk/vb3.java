// Stand-in for the Google Mobile Ads SDK (renamed/shrunk names the app calls): no ad is ever filled.
package ads_mobile_sdk;

import java.util.concurrent.ThreadFactory;

/** Names the SDK's threads. */
public final class vb3 implements ThreadFactory {
    public final String name;

    public vb3(Object unused, String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
