/*
 * Dialog button handler for the usage-access dialog that finishes the app lock main activity
 * hosting it.
 */
package app.applock.listener;

import android.app.Activity;
import android.content.DialogInterface;

import fancy.lib.applock.ui.activity.AppLockMainActivity;

import logging.Logger;

public final class AppLockDialogCloseListener implements DialogInterface.OnClickListener {
    public final AppLockMainActivity.GrantUsageAccessDialogFragment fragment;

    public AppLockDialogCloseListener(AppLockMainActivity.GrantUsageAccessDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // getActivity() returns null once the fragment is detached, so in that case the finish is
        // skipped instead of throwing.
        Activity activity = (AppLockMainActivity) fragment.getActivity();
        if (activity != null) {
            Logger logger = AppLockMainActivity.LOG3;
            activity.finish();
        }
    }
}
