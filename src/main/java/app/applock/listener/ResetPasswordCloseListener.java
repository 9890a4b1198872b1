/*
 * Click handler that leaves the reset password screen by finishing AppLockResetPasswordActivity.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.AppLockResetPasswordActivity;

public final class ResetPasswordCloseListener implements View.OnClickListener {
    public final AppLockResetPasswordActivity activity;

    public ResetPasswordCloseListener(AppLockResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
