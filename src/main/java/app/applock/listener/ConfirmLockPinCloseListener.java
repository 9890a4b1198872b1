/*
 * Closes the PIN confirmation screen when its close control is clicked, by finishing the activity.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmLockPinCloseListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmLockPinCloseListener(ConfirmLockPinActivity confirmLockPinActivity) {
        this.activity = confirmLockPinActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
