/*
 * Exit click handler for the main scan screen. It reads isScanning at click time: while a scan
 * runs it shows the exit-confirmation dialog, and otherwise it finishes the activity at once.
 */
package app.antivirus.listener;

import android.view.View;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;

public final class MainExitClickListener implements View.OnClickListener {
    public final AntivirusMainActivity activity;

    public MainExitClickListener(AntivirusMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AntivirusMainActivity mainActivity = this.activity;
        // ask before leaving while a scan is still running
        if (mainActivity.isScanning) {
            // Finishing is then left to the dialog. ScanDialogClickListener with kind 0 is one
            // handler that finishes the main activity from this dialog.
            new AntivirusMainActivity.ConfirmExitScanDialogFragment().showSafely(mainActivity, "ConfirmExitScanDialogFragment");
        } else {
            mainActivity.finish();
        }
    }
}
