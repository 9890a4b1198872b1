package com.applovin.impl.mediation;


/**
 * The app's lambda filed in an SDK package. Kind 6: an interstitial preload failed; it is logged and the load trace ends.
 */
public final class InterstitialPreloadFailedStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InterstitialPreloadFailedStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        app.admob.InterstitialCallbacks listener = (app.admob.InterstitialCallbacks) first;
        app.admob.AdmobInterstitialAdProvider.LOG.error("==> onAdFailedToPreload, error: " + second, null);
        com.google.firebase.perf.metrics.Trace trace = listener.provider.loadTrace;
        if (trace != null) {
            trace.stop();
            listener.provider.loadTrace = null;
        }
    }
}
