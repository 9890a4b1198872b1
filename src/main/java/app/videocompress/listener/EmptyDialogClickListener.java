/*
 * Dialog button listener, used for the cancel button of the recompress prompt, whose handler only
 * reads a static adapter field.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressMainActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int state = VideoCompressMainActivity.CompressListAdapter.initialState;
    }
}
