/*
 * Backspace click handler for pin entry that removes the last character of the entered pin.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

public final class LockPinBackspaceListener implements View.OnClickListener {
    public final ChooseLockPinActivity activity;

    public LockPinBackspaceListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChooseLockPinActivity activity = this.activity;
        String pin = activity.pinTextView.getText().toString();
        // An empty pin is left as is. Otherwise one character goes, so 1234 becomes 123.
        if (pin.length() > 0) {
            activity.pinTextView.setText(pin.substring(0, pin.length() - 1));
        }
    }
}
