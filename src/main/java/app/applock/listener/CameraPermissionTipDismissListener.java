/*
 * Button handler for the camera permission tip dialog. It finishes the activity that hosts the tip
 * fragment, which closes the whole tip screen.
 */
package app.applock.listener;

import android.app.Activity;
import android.content.DialogInterface;

import fancy.lib.applock.ui.activity.EnableCameraPermissionTipDialogActivity.CameraPermissionTipDialogFragment;

public final class CameraPermissionTipDismissListener implements DialogInterface.OnClickListener {
    public final CameraPermissionTipDialogFragment fragment;

    public CameraPermissionTipDismissListener(CameraPermissionTipDialogFragment cameraPermissionTipDialogFragment) {
        this.fragment = cameraPermissionTipDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and the click then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
