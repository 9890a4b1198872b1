package app.util;

import app.admob.AdmobManager;
import app.ads2.AdsInitCallback;

/**
 * Kind 4: AdMob was asked to initialize before; the callback is told the initialization is
 * complete once it is.
 */
public final class CaseRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CaseRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AdmobManager admobManager = (AdmobManager) first;
        AdsInitCallback callback = (AdsInitCallback) second;
        if (admobManager.initializeCompleted) {
            callback.onInitComplete();
        } else {
            admobManager.pendingInitCallbacks.add(callback);
        }
    }
}
