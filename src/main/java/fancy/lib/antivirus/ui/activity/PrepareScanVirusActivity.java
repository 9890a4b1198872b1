package fancy.lib.antivirus.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import app.antivirus.listener.PrepareScanCloseClickListener;
import app.antivirus.listener.StartupTaskRunnable;

import fancy.lib.common.ui.activity.AppBaseActivity;

import fancyclean.security.battery.phonemaster.R;

import logging.Logger;

/**
 * The antivirus entry: a short interstitial, then the engine-ready screen.
 */
public class PrepareScanVirusActivity extends AppBaseActivity<Object> {
    public static final Logger LOG = new Logger("PrepareScanVirusActivity");
    /** Set once the interstitial shows; coming back from it goes on to the engine-ready screen. */
    public boolean adShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_scan_virus);
        findViewById(R.id.btn_close).setOnClickListener(new PrepareScanCloseClickListener(this));
        findViewById(R.id.main).post(new StartupTaskRunnable(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adShown) {
            startActivity(new Intent(this, AntivirusEngineReadyActivity.class));
            finish();
        }
    }
}
