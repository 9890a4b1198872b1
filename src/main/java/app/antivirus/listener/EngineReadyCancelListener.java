/*
 * Handles a button on the scan-mode dialog by calling startScan(false) on the activity that hosts
 * the dialog fragment. The activity is looked up when the click happens.
 */
package app.antivirus.listener;

import android.content.DialogInterface;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyCancelListener implements DialogInterface.OnClickListener {
    public final AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment dialog;

    public EngineReadyCancelListener(AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A dialog fragment with no attached host returns null here, and the click then starts
        // nothing.
        AntivirusEngineReadyActivity engineReadyActivity = (AntivirusEngineReadyActivity) this.dialog.getActivity();
        if (engineReadyActivity != null) {
            engineReadyActivity.startScan(false);
        }
    }
}
