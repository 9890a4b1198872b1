/*
 * When run, logs a banner refresh failure, with its scene and error, through the AdMob banner
 * provider's logger.
 */
package internal;

/**
 * A banner failed to refresh; it is logged.
 */
public final class AdErrorRunnable implements Runnable {
    public final ads.preload.AdError error;
    public final String scene;
    public final int kind;

    public AdErrorRunnable(ads.preload.AdError error, String scene, int kind) {
        this.error = error;
        this.scene = scene;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // kind is not read, so every instance logs the same way.
        app.admob.AdmobBannerAdProvider.LOG.error("==> onAdRefreshFailed, scene: " + scene + ", error: " + error, null);
    }
}
