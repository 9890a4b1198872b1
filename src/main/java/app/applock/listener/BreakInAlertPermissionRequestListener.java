/*
 * Runs the permission request from the break-in alert guide. If the activity already holds its
 * required permissions, it goes straight to the granted handler. Otherwise it asks the permission
 * helper, and the answer arrives later in a callback. A grant goes to the granted handler, and a
 * refusal opens a tip screen about enabling the camera permission.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;

import permission.PermissionHelper;

public final class BreakInAlertPermissionRequestListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    public BreakInAlertPermissionRequestListener(BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity) {
        this.activity = breakInAlertPermissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        if (!this.activity.permissionHelper.hasPermissions(this.activity.requiredPermissions)) {
            this.activity.permissionHelper.requestPermissions(this.activity.requiredPermissions, new PermissionHelper.PermissionCallback() {
                @Override
                public final void onPermissionResult(boolean granted) {
                    if (granted) {
                        // The outer listener's activity is named explicitly because this code runs
                        // inside the anonymous callback.
                        BreakInAlertPermissionGuideActivity.onPermissionGranted(BreakInAlertPermissionRequestListener.this.activity);
                    } else {
                        // Refused: a tip tells how to turn the camera permission on in settings.
                        activity.startActivity(new android.content.Intent(activity, fancy.lib.applock.ui.activity.EnableCameraPermissionTipDialogActivity.class));
                    }
                }
            }, true, false);
            // Set only when a request was actually made. The return keeps the granted handler
            // below from running before the user has answered.
            this.activity.permissionRequested = true;
            return;
        }
        BreakInAlertPermissionGuideActivity.onPermissionGranted(this.activity);
    }
}
