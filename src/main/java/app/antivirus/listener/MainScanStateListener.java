/*
 * Interstitial ad callback for the main screen that calls proceedAfterAd whether the ad showed or
 * failed to show, so the main flow continues in both cases.
 */
package app.antivirus.listener;

import android.app.Activity;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

import interstitial.InterstitialAdHelper;

public final class MainScanStateListener implements InterstitialAdHelper.InterstitialAdCallback {
    public final AntivirusMainActivity activity;

    public MainScanStateListener(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        this.activity.proceedAfterAd();
    }

    @Override
    public final void onAdFailedToShow(Activity activity) {
        // The Activity argument is ignored; the held main activity proceeds instead.
        this.activity.proceedAfterAd();
    }
}
