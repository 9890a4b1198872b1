/*
 * Runnable that does one of two unrelated jobs picked by action. Action 0 is the fetch watcher
 * that fetchAndActivate starts on its own thread: it blocks on the latch and, on timeout, posts
 * ForcedRefreshRunnable so onFetchResult runs with a failure. Any other action forwards a rewarded
 * ad click to the registered reward listeners.
 */
package app.remoteconfig;

import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;
import app.admob.RewardedAdProvider;
import adtype.AdType;
import common.AppContextHolder;
import logging.Logger;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutOrClickRunnable implements Runnable {
    public final int action;
    public final Object target;

    public TimeoutOrClickRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            // Blocking is why this action needs its own thread. A latch released in time ends it
            // quietly, and an interrupt is only logged, so neither case posts a forced result.
            case 0:
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                Logger logger = RemoteConfigManager2.log;
                try {
                    // Falls back to a ready callback if the fetch does not finish in time
                    if (!countDownLatch.await(15L, TimeUnit.SECONDS)) {
                        logger.info("timeout after 15 s");
                        AppContextHolder.post(new ForcedRefreshRunnable());
                        return;
                    }
                    return;
                } catch (InterruptedException e) {
                    logger.error(null, e);
                    return;
                }
            // Any action but 0 needs a String target. Each listener gets the Rewarded type, the
            // R_VideoCompress placement and that string, and an empty registry does nothing.
            default:
                String str = (String) this.target;
                RewardedAdProvider.LOG.info("==> onAdClicked");
                ArrayList arrayList = AdListenerRegistry.instance.listeners;
                if (!arrayList.isEmpty()) {
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((AdRewardListener) arrayList.get(i)).onAdClicked(AdType.Rewarded, "R_VideoCompress", str);
                    }
                    return;
                }
                return;
        }
    }
}
