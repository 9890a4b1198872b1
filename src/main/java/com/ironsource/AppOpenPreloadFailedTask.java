package com.ironsource;


/**
 * The app's lambda filed under an SDK name. Kind 5: an app open preload failed; it is logged and the load trace ends.
 */
public final class AppOpenPreloadFailedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public AppOpenPreloadFailedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        app.admob.InterstitialAdListener listener = (app.admob.InterstitialAdListener) first;
        app.admob.AppOpenAdProvider.LOG.error("==> onAdFailedToPreload, error: " + second, null);
        com.google.firebase.perf.metrics.Trace trace = listener.provider.loadTrace;
        if (trace != null) {
            trace.stop();
            listener.provider.loadTrace = null;
        }
    }
}
