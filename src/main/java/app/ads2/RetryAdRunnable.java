/*
 * A deferred retry: run logs the retry count, then calls load on the ad instance stored in the
 * holder's a field.
 */
package app.ads2;

import adcore.AdInstance;
import logging.Logger;

import io.bidmachine.c0_2;

public final class RetryAdRunnable implements Runnable {
    public final c0_2 adHolder;
    public final AdRetryHelper helper;
    public final int retriedTimes;

    public RetryAdRunnable(AdRetryHelper helper, int retriedTimes, c0_2 adHolder) {
        this.helper = helper;
        this.retriedTimes = retriedTimes;
        this.adHolder = adHolder;
    }

    @Override
    public final void run() {
        // getClass throws NullPointerException if the helper is null, even though the logger is
        // read statically.
        this.helper.getClass();
        Logger log = AdRetryHelper.LOG;
        // For example, retriedTimes 2 logs "==> retryAd, retriedTimes: 2".
        LogMessages.logValue("==> retryAd, retriedTimes: ", this.retriedTimes, log);
        ((AdInstance) this.adHolder.a).load();
    }
}
