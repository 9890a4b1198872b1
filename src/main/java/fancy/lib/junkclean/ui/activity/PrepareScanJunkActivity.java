package fancy.lib.junkclean.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.welvelix.common.activity.ThinkActivity;

import config.ScanOptions;

import holder.DataHolder;

import interstitial.InterstitialAdHelper;

import junkscan.JunkScanData;

import logging.Logger;

import mireria.PrepareScanAdCallback;

/**
 * The junk clean's entry: shows the interstitial of the scene when there is one, then opens the
 * scan, which the ad callback starts.
 */
public class PrepareScanJunkActivity extends ThinkActivity {
    public static final Logger LOGGER = Logger.forClass(PrepareScanJunkActivity.class);
    public boolean adShowed;
    public JunkScanData scanData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanData = new JunkScanData(new ScanOptions());
        InterstitialAdHelper.showAd(this, "I_PrepareScanJunk", new PrepareScanAdCallback(this, scanData));
    }

    /** Back from a shown ad: the scan starts now. */
    @Override
    public void onResume() {
        super.onResume();
        if (adShowed && !isFinishing()) {
            DataHolder.getInstance().put(scanData, "mireria://junkfinder");
            startActivity(new Intent(this, ScanJunkActivity.class));
            finish();
        }
    }
}
