/*
 * Ad callback for NativeInterstitialActivity. A failed ad clears the activity's adHolder, and a
 * shown ad logs and restarts the countdown on the activity's close button.
 */
package ui.callbacks;

import app.ads2.AdsManager;

import android.os.CountDownTimer;
import android.view.View;

import fancy.lib.ads.ui.activity.NativeInterstitialActivity;
import fancy.lib.ads.ui.view.CountDownProgressButton;
import fancy.lib.ads.ui.view.ProgressCountDownTimer;

public final class NativeInterstitialAdCallback implements AdsManager.AdCallback {
    public final NativeInterstitialActivity activity;

    public NativeInterstitialAdCallback(NativeInterstitialActivity activity) {
        this.activity = activity;
    }

    @Override // app.ads2.AdsManager.AdCallback
    public final void onAdFailed() {
        this.activity.adHolder = null;
    }

    @Override // app.ads2.AdsManager.AdCallback
    public final void onAdShowed() {
        NativeInterstitialActivity.LOG.debug("native ad showed");
        CountDownProgressButton button = this.activity.closeButton;
        CountDownTimer timer = button.timer;
        // Cancelling any running timer first keeps two countdowns from driving the same button.
        if (timer != null) {
            timer.cancel();
        }
        // This resets the button to its counting state: number and empty progress bar shown, close
        // icon hidden, finished cleared.
        button.numberText.setVisibility(View.VISIBLE);
        button.progressBar.setVisibility(View.VISIBLE);
        button.progressBar.setProgress(0);
        button.closeIcon.setVisibility(View.GONE);
        button.finished = false;
        // Restart a five second count down.
        long duration = 5 * 1000L;
        button.timer = new ProgressCountDownTimer(button, duration, duration);
        // The new timer is stored on the button before it starts, so a later onAdShowed can cancel
        // it.
        button.timer.start();
    }
}
