/*
 * Dialog button handler for the scan-mode dialog that calls startScan(true) on the dialog's host
 * activity, looked up when the button is pressed.
 */
package app.antivirus.listener;

import android.content.DialogInterface;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyConfirmListener implements DialogInterface.OnClickListener {
    public final AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment dialog;

    public EngineReadyConfirmListener(AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no attached activity the lookup yields null, and the click does nothing.
        AntivirusEngineReadyActivity engineReadyActivity = (AntivirusEngineReadyActivity) this.dialog.getActivity();
        if (engineReadyActivity != null) {
            engineReadyActivity.startScan(true);
        }
    }
}
