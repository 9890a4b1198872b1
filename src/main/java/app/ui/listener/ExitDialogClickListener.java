/*
 * Handles the confirm button of the speed test exit dialog. It dismisses the dialog, asks the
 * screen's SpeedTestPresenter to stop the test, and closes the screen only when stopTest returns
 * true.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

import fancy.lib.networkspeed.ui.activity.NetworkSpeedTestMainActivity;

import speedtest.SpeedTestPresenter;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final NetworkSpeedTestMainActivity.ExitConfirmDialog dialogCallback;

    public ExitDialogClickListener(NetworkSpeedTestMainActivity.ExitConfirmDialog exitConfirmDialog) {
        this.dialogCallback = exitConfirmDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        NetworkSpeedTestMainActivity.ExitConfirmDialog dialog = this.dialogCallback;
        PresentableBaseActivity activity = (NetworkSpeedTestMainActivity) dialog.getActivity();
        // getActivity is null once the dialog is detached, and the click then does nothing.
        if (activity != null) {
            dialog.dismissSafely(activity);
            // Leave the screen only when the running test could be stopped
            if (((SpeedTestPresenter) activity.presenterDelegate.getPresenter()).stopTest()) {
                ((NetworkSpeedTestMainActivity) dialog.getActivity()).finish();
            }
        }
    }
}
