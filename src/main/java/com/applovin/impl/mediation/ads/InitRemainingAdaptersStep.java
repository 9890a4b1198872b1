package com.applovin.impl.mediation.ads;

import android.os.SystemClock;

import app.admob.AdmobManager;
import app.admob.AdmobRemainingAdaptersCallback;
import app.ads2.LoadSecondaryAdsRunnable;

import com.google.firebase.perf.metrics.Trace;

/**
 * The app's lambda filed in an SDK package. Kind 1: on its own thread, AdMob initializes the
 * remaining adapters, and the secondary ads load when that completes.
 */
public final class InitRemainingAdaptersStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InitRemainingAdaptersStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AdmobManager admobManager = (AdmobManager) first;
        Trace trace = Trace.c("AdmobRemainingAdaptersInit");
        trace.start();
        admobManager.initializeRemainingAdapters(new AdmobRemainingAdaptersCallback(admobManager, trace, SystemClock.elapsedRealtime(), (LoadSecondaryAdsRunnable) second));
    }
}
