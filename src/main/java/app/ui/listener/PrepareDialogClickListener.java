/*
 * Handles the button of the Wi-Fi unavailable dialog on the speed test preparation screen by
 * dismissing the dialog and closing the screen.
 */
package app.ui.listener;

import android.content.DialogInterface;

import fancy.lib.networkspeed.ui.activity.PrepareNetworkSpeedTestActivity;

public final class PrepareDialogClickListener implements DialogInterface.OnClickListener {
    public final PrepareNetworkSpeedTestActivity.WifiUnavailableDialog dialogCallback;

    public PrepareDialogClickListener(PrepareNetworkSpeedTestActivity.WifiUnavailableDialog wifiUnavailableDialog) {
        this.dialogCallback = wifiUnavailableDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PrepareNetworkSpeedTestActivity.WifiUnavailableDialog dialog = this.dialogCallback;
        PrepareNetworkSpeedTestActivity activity = (PrepareNetworkSpeedTestActivity) dialog.getActivity();
        // Nothing happens if the dialog is no longer attached to an activity.
        if (activity != null) {
            dialog.dismissSafely(activity);
            activity.finish();
        }
    }
}
