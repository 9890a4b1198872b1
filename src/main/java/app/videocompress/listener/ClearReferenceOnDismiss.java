/*
 * Sets the activity's dialog field to null on dismiss, so that the activity stops holding the
 * closed dialog and a null check on the field reports no dialog.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressingActivity;

public final class ClearReferenceOnDismiss implements DialogInterface.OnDismissListener {
    public final VideoCompressingActivity activity;

    public ClearReferenceOnDismiss(VideoCompressingActivity videoCompressingActivity) {
        this.activity = videoCompressingActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.dialog = null;
    }
}
