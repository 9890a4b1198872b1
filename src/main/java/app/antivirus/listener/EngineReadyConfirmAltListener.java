/*
 * Dialog button handler that finds the activity hosting the scan-mode dialog and calls
 * startScan(true) on it. The click is dropped when the fragment has no activity.
 */
package app.antivirus.listener;

import android.content.DialogInterface;

import fancy.lib.antivirus.ui.activity.AntivirusEngineReadyActivity;

public final class EngineReadyConfirmAltListener implements DialogInterface.OnClickListener {
    /**
     * Kept so the host activity is looked up at click time rather than captured at construction.
     */
    public final AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment dialog;

    public EngineReadyConfirmAltListener(AntivirusEngineReadyActivity.ChooseDeepScanDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AntivirusEngineReadyActivity engineReadyActivity = (AntivirusEngineReadyActivity) this.dialog.getActivity();
        if (engineReadyActivity != null) {
            engineReadyActivity.startScan(true);
        }
    }
}
