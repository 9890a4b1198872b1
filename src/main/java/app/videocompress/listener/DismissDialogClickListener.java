/*
 * Dialog button listener whose click handler only reads the preview activity's static logger and
 * takes no further action.
 */
package app.videocompress.listener;

import android.content.DialogInterface;

import fancy.lib.videocompress.ui.activity.VideoCompressPreviewActivity;
import logging.Logger;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Logger logger = VideoCompressPreviewActivity.logger;
    }
}
