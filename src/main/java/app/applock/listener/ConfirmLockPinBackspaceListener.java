/*
 * Backspace key for the PIN entry. It removes the last character by setting the text to a
 * substring one character shorter.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ConfirmLockPinActivity;

public final class ConfirmLockPinBackspaceListener implements View.OnClickListener {
    public final ConfirmLockPinActivity activity;

    public ConfirmLockPinBackspaceListener(ConfirmLockPinActivity confirmLockPinActivity) {
        this.activity = confirmLockPinActivity;
    }

    @Override
    public final void onClick(View view) {
        String text = this.activity.mPasswordEntry.getText().toString();
        // An empty entry is left as it is, which also keeps substring from being called with an
        // end index of -1.
        if (text.length() > 0) {
            this.activity.mPasswordEntry.setText(text.substring(0, text.length() - 1));
        }
    }
}
