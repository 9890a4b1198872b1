/*
 * Ad callback for NativeAppOpenActivity. On failure it clears the activity's adHolder; on show it
 * only logs a debug line.
 */
package ui.callbacks;

import app.ads2.AdsManager;

import fancy.lib.ads.ui.activity.NativeAppOpenActivity;

public final class NativeAppOpenAdCallback implements AdsManager.AdCallback {
    public final NativeAppOpenActivity activity;

    public NativeAppOpenAdCallback(NativeAppOpenActivity activity) {
        this.activity = activity;
    }

    @Override // app.ads2.AdsManager.AdCallback
    public final void onAdFailed() {
        this.activity.adHolder = null;
    }

    @Override // app.ads2.AdsManager.AdCallback
    public final void onAdShowed() {
        NativeAppOpenActivity.LOG.debug("native ad showed");
    }
}
