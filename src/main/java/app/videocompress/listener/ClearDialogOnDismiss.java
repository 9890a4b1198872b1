/*
 * Sets the activity's dialog field to null when the dialog is dismissed, so that the field no
 * longer holds the closed dialog and null checks on it see no dialog.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ClearDialogOnDismiss implements DialogInterface.OnDismissListener {
    public final VideoCompressingActivity activity;

    public ClearDialogOnDismiss(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.dialog = null;
    }
}
