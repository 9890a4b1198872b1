/*
 * Interstitial ad callback for the pre-scan screen. When the ad shows, it only sets the activity's
 * adShown flag. When the ad fails, it logs the failure, opens the engine-ready screen and finishes
 * the pre-scan activity.
 */
package app.antivirus.listener;

import android.app.Activity;
import android.content.Intent;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;
import fancy.lib.antivirus.ui.activity.PrepareScanVirusActivity;

import interstitial.InterstitialAdHelper;

public final class PrepareScanAdListener implements InterstitialAdHelper.InterstitialAdCallback {
    public final PrepareScanVirusActivity activity;

    public PrepareScanAdListener(PrepareScanVirusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowed() {
        this.activity.adShown = true;
    }

    @Override
    public final void onAdFailedToShow(Activity activity2) {
        PrepareScanVirusActivity.LOG.error("==> onAdFailedToShow", null);
        // The intent is built from the callback's activity but started from the held one. Because
        // finish follows, the engine-ready screen replaces the pre-scan screen.
        Intent intent = new Intent(activity2, AntivirusEngineReadyActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
