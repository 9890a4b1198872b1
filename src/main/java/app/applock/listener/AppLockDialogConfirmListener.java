/*
 * Dialog button handler for the usage-access dialog that starts usage tracking through
 * PermissionUtils for the hosting main activity.
 */
package app.applock.listener;

import android.content.DialogInterface;

import fancy.lib.applock.ui.activity.AppLockMainActivity;
import fancy.lib.applock.ui.activity.AppLockSecureBaseActivity;

import app.launch.PermissionUtils;

import logging.Logger;

public final class AppLockDialogConfirmListener implements DialogInterface.OnClickListener {
    public final AppLockMainActivity.GrantUsageAccessDialogFragment fragment;

    public AppLockDialogConfirmListener(AppLockMainActivity.GrantUsageAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AppLockSecureBaseActivity activity = (AppLockMainActivity) fragment.getActivity();
        // A detached fragment has no activity, and then nothing is done.
        if (activity != null) {
            Logger logger = AppLockMainActivity.LOG3;
            PermissionUtils.startUsageTracking(activity);
            // After launching the permission step, this sets skipLockOnNextStop on the activity.
            // The activity's own code decides what the flag suppresses.
            activity.skipLockOnNextStop = true;
        }
    }
}
