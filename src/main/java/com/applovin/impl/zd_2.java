package com.applovin.impl;


/**
 * The app's lambda filed under an SDK name. Kind 2: a rewarded preload failed; it is logged and the load trace ends.
 */
public final class zd_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public zd_2(int kind, Object first, Object second) {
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
