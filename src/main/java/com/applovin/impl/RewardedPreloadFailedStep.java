package com.applovin.impl;


/**
 * The app's lambda filed in an SDK package. Kind 2: a rewarded preload failed; it is logged and the load trace ends.
 */
public final class RewardedPreloadFailedStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RewardedPreloadFailedStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        app.admob.FullScreenAdListener listener = (app.admob.FullScreenAdListener) first;
        app.admob.RewardedAdProvider.LOG.error("==> onAdFailedToPreload, error: " + second, null);
        com.google.firebase.perf.metrics.Trace trace = listener.provider.loadTrace;
        if (trace != null) {
            trace.stop();
            listener.provider.loadTrace = null;
        }
    }
}
