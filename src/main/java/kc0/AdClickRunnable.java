/*
 * Tells each listener in the shared ad listener list that an ad was clicked. It passes the ad
 * type, placement and ad unit id given at construction.
 */
package kc0;

import java.util.ArrayList;

import adtype.AdType;
import app.ads2.AdListenerRegistry;
import app.ads2.AdRewardListener;

/**
 * Kind 1: a native ad was clicked; the ad listeners hear it.
 */
public final class AdClickRunnable implements Runnable {
    public final AdType adType;
    public final String placement;
    public final String adUnitId;
    public final int kind;

    public AdClickRunnable(AdType adType, String placement, String adUnitId, int kind) {
        this.adType = adType;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList<AdRewardListener> listeners = AdListenerRegistry.instance.listeners;
        // The size is read once, so a listener added during the loop is not called, and a removed
        // one makes get throw IndexOutOfBoundsException.
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdClicked(adType, placement, adUnitId);
        }
    }
}
