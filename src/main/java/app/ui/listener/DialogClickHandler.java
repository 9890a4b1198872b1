/*
 * One dialog button listener serves two dialogs, chosen by kind. Kind 0 belongs to the speed test
 * Wi-Fi unavailable dialog and plays the preparation screen's exit animation. Any other value
 * belongs to the antivirus confirm dialog and passes the screen's app package to its presenter's
 * confirmApp. The dialog must have the type its kind expects, or the cast fails.
 */
package app.ui.listener;

import android.content.DialogInterface;

import fancy.lib.antivirus.ui.activity.AntivirusAppsActivity;
import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

import logging.Logger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final com.welvelix.common.ui.dialog.ThinkDialogFragment dialogCallback;

    public DialogClickHandler(com.welvelix.common.ui.dialog.ThinkDialogFragment dialog, int i) {
        this.kind = i;
        this.dialogCallback = dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        com.welvelix.common.ui.dialog.ThinkDialogFragment dialog = this.dialogCallback;
        switch (kind) {
            case 0: {
                PrepareNetworkSpeedTestActivity activity = (PrepareNetworkSpeedTestActivity) ((PrepareNetworkSpeedTestActivity.WifiUnavailableDialog) dialog)
                        .getActivity();
                // A dialog no longer attached to an activity returns null, and the click is then
                // ignored.
                if (activity != null) {
                    activity.playExitAnimation();
                }
                return;
            }
            default: {
                AntivirusAppsActivity activity = (AntivirusAppsActivity) ((AntivirusAppsActivity.ConfirmDialog) dialog)
                        .getActivity();
                if (activity != null) {
                    Logger logger = AntivirusAppsActivity.log;
                    activity.presenterDelegate.getPresenter().confirmApp(activity.appPackageName);
                }
                return;
            }
        }
    }
}
