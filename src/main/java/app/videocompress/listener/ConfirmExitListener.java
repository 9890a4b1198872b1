/*
 * A dialog button handler that asks the presenter to cancel the running compression and then
 * finishes the activity. The cancel request is made before the screen closes.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ConfirmExitListener implements DialogInterface.OnClickListener {

    public final VideoCompressingActivity activity;

    public ConfirmExitListener(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int n = VideoCompressingActivity.initialState;
        this.activity.presenterDelegate.getPresenter().cancelCompressing();
        this.activity.finish();
    }

}
