package com.ironsource;

import app.ads2.AdsInitCallback;

/**
 * The app's lambda filed under an SDK name. Kind 3: AdMob finished initializing; the callbacks
 * waiting for it are told.
 */
public final class AdmobInitCompleteTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public AdmobInitCompleteTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        app.admob.AdmobManager admobManager = (app.admob.AdmobManager) first;
        ((AdsInitCallback) second).onInitComplete();
        for (AdsInitCallback waiting : admobManager.pendingInitCallbacks) {
            waiting.onInitComplete();
        }
        admobManager.pendingInitCallbacks.clear();
    }
}
