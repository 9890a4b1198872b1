/*
 * Click handler that starts a scan from the engine-ready screen. On API 26 or later it shows the
 * scan-mode dialog fragment, whose button listeners then call startScan. On older versions it
 * calls startScan(false) at once.
 */
package app.antivirus.listener;

import android.os.Build;
import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyDialogOpenListener implements View.OnClickListener {
    public final AntivirusEngineReadyActivity activity;

    public EngineReadyDialogOpenListener(AntivirusEngineReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AntivirusEngineReadyActivity engineReadyActivity = this.activity;
        // Android O and above offer a choice of scan mode first
        if (Build.VERSION.SDK_INT >= 26) {
            new AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment().showSafely(engineReadyActivity, "ChooseDeepScanDialogFragment");
        } else {
            // Without the dialog, older versions always get the false mode and never the true one.
            engineReadyActivity.startScan(false);
        }
    }
}
