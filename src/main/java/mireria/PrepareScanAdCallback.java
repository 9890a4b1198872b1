/*
 * Reacts to an interstitial ad shown before a junk scan. A shown ad only sets the activity's
 * adShowed flag. A failed show logs the error, stores the scan data in the shared holder, starts
 * the scan activity and closes the preparing screen.
 */
package mireria;

import android.app.Activity;
import android.content.Intent;

import fancy.lib.junkclean.ui.activity.PrepareScanJunkActivity;
import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import interstitial.InterstitialAdHelper;

import junkscan.JunkScanData;

import holder.DataHolder;

import logging.Logger;

public final class PrepareScanAdCallback implements InterstitialAdHelper.InterstitialAdCallback {
    public final PrepareScanJunkActivity activity;
    public final JunkScanData ad;

    public PrepareScanAdCallback(PrepareScanJunkActivity prepareScanJunkActivity, JunkScanData scanData) {
        this.activity = prepareScanJunkActivity;
        this.ad = scanData;
    }

    @Override
    public final void onAdShowed() {
        this.activity.adShowed = true;
    }

    @Override
    public final void onAdFailedToShow(Activity activity) {
        PrepareScanJunkActivity.LOGGER.error("==> onAdFailedToShow", null);
        Logger logger = ScanJunkActivity.LOGGER;
        Intent intent = new Intent(activity, ScanJunkActivity.class);
        // The scan data goes into the DataHolder under the fixed key before the scan activity
        // starts, rather than travelling in the intent.
        DataHolder.getInstance().put(this.ad, "mireria://junkfinder");
        activity.startActivity(intent);
        // This finishes the stored preparing activity, not the activity passed in, which was only
        // used to start the next screen.
        this.activity.finish();
    }
}
