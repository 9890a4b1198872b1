/*
 * Realtime-switch callback for the realtime virus-detected screen. A result with id 1 opens the
 * dialog that asks the user to confirm disabling realtime scanning, and every other id is ignored.
 */
package app.antivirus.listener;

import fancy.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

import app.realtime.RealtimeSwitchController;

import app.antivirus.dialog.ConfirmDisableRealtimeScanDialogFragment;

public final class RealtimeVirusDetectedListener implements RealtimeSwitchController.RealtimeSwitchListener {
    public final RealtimeVirusDetectedActivity activity;

    public RealtimeVirusDetectedListener(RealtimeVirusDetectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSwitchResult(RealtimeSwitchController.RealtimeSwitchResult result) {
        // Only id 1 leads to the dialog; an id of 0 or 2, for example, returns with no change to
        // the UI.
        if (result.id == 1) {
            new ConfirmDisableRealtimeScanDialogFragment().showSafely(this.activity, "ConfirmDisableRealtimeScanDialogFragment");
        }
    }
}
