/*
 * A dialog button handler that asks the presenter to cancel compression but, unlike
 * ConfirmExitListener, leaves the activity open.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final VideoCompressingActivity activity;

    public ResetClickListener(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int n = VideoCompressingActivity.initialState;
        this.activity.presenterDelegate.getPresenter().cancelCompressing();
    }
}
