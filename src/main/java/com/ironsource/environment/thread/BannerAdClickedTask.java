package com.ironsource.environment.thread;


/**
 * The app's lambda filed under an SDK name. Kind 4: a banner was clicked; the ad listeners hear it (first: the banner event listener, second: scene).
 */
public final class BannerAdClickedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public BannerAdClickedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        app.admob.BannerEventListener listener = (app.admob.BannerEventListener) first;
        String scene = (String) second;
        app.admob.AdmobBannerAdProvider.LOG.info("==> onAdClicked, scene: " + scene);
        java.util.ArrayList<app.ads2.AdRewardListener> listeners = app.ads2.AdListenerRegistry.instance.listeners;
        for (int i = 0, size = listeners.size(); i < size; i++) {
            listeners.get(i).onAdClicked(adtype.AdType.Banner, scene, listener.placement);
        }
    }
}
