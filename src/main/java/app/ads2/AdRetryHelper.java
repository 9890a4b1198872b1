/*
 * Holds the retry state for ad loading: a retry counter, the time of the last retry, and a handler
 * bound to the main looper.
 */
package app.ads2;

import android.os.Handler;
import android.os.Looper;

import logging.Logger;

public final class AdRetryHelper {
    public static final Logger LOG = new Logger("AdRetryHelper");
    public volatile int retryCount = 0;
    public volatile long lastRetryTime = 0L;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final void reset() {
        LOG.debug("==> reset");
        retryCount = 0;
        lastRetryTime = 0L;
        // A null token removes every pending callback and message on this handler, so nothing
        // queued earlier runs after a reset.
        handler.removeCallbacksAndMessages(null);
    }
}
