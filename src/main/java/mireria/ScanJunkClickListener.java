/*
 * Click handler for the scan dialog fragment. It dismisses the dialog and, when built with
 * openResult set, asks the host scan activity to open its result.
 */
package mireria;

import android.view.View;

import fancy.lib.junkclean.ui.activity.ScanJunkActivity;

import logging.Logger;

public final class ScanJunkClickListener implements View.OnClickListener {
    public final ScanJunkActivity.ScanDialogFragment fragment;
    public final boolean openResult;

    public ScanJunkClickListener(ScanJunkActivity.ScanDialogFragment dialogFragment, boolean z) {
        this.fragment = dialogFragment;
        this.openResult = z;
    }

    @Override
    public final void onClick(View view) {
        ScanJunkActivity.ScanDialogFragment dialogFragment = this.fragment;
        ScanJunkActivity scanJunkActivity = (ScanJunkActivity) dialogFragment.getActivity();
        // If the fragment is no longer attached, getActivity returns null and the click does
        // nothing, not even dismissing the dialog.
        if (scanJunkActivity != null) {
            // The dialog is dismissed before the result is opened, so the dialog is gone before
            // the scan activity opens its result.
            dialogFragment.dismissSafely(scanJunkActivity);
            if (this.openResult) {
                Logger logger = ScanJunkActivity.LOGGER;
                scanJunkActivity.openResult();
            }
        }
    }
}
