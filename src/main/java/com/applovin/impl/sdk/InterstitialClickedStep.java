package com.applovin.impl.sdk;


/**
 * The app's lambda filed in an SDK package. Kind 3: an interstitial was clicked; the ad listeners hear it (first: scene, second: placement).
 */
public final class InterstitialClickedStep implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InterstitialClickedStep(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        String scene = (String) first;
        String placement = (String) second;
        app.admob.AdmobInterstitialAdProvider.LOG.info("==> onAdClicked");
        java.util.ArrayList<app.ads2.AdRewardListener> listeners = app.ads2.AdListenerRegistry.instance.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdClicked(adtype.AdType.Interstitial, scene, placement);
        }
    }
}
