/*
 * Long-pressing the PIN pad's delete control clears the whole entry at once.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmLockPinClearListener implements View.OnLongClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmLockPinClearListener(ConfirmLockPinActivity confirmLockPinActivity) {
        this.activity = confirmLockPinActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.mPasswordEntry.setText("");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
