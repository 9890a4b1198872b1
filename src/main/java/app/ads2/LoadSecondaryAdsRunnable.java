/*
 * Runs one of two actions, chosen by kind. Kind 0 logs and resumes ad loading on an AdsManager
 * target. Any other kind tells a MediaController.Listener target that something changed.
 */
package app.ads2;

import android.os.SystemClock;

import media.MediaController;

public final class LoadSecondaryAdsRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LoadSecondaryAdsRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AdsManager adsManager = (AdsManager) this.target;
                    AdsManager.LOG.debug("==> loadSecondaryAds");
                    SystemClock.elapsedRealtime();
                    // resumeLoadAds is static, so the manager is passed to it explicitly.
                    AdsManager.resumeLoadAds(adsManager);
                    return;
                }
            default:
                ((MediaController.Listener) this.target).onChanged();
                return;
        }
    }
}
