package com.applovin.impl.mediation;


/**
 * The app's lambda filed in an SDK package. Kind 2: a native preload failed; it is logged and the load trace ends.
 */
public final class NativePreloadFailedStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public NativePreloadFailedStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        app.admob.NativeAdListener listener = (app.admob.NativeAdListener) first;
        app.admob.AdmobNativeAdProvider.LOG.error("==> onAdFailedToPreload, error: " + second, null);
        com.google.firebase.perf.metrics.Trace trace = listener.provider.loadTrace;
        if (trace != null) {
            trace.stop();
            listener.provider.loadTrace = null;
        }
    }
}
