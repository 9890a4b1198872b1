/*
 * After each edit, updates the hint under the pin field while a first pin is being entered (stages
 * 1, 2 and 4). In stage 3 and any other stage the hint is left unchanged.
 */
package app.applock.listener;

import android.text.Editable;
import android.text.TextWatcher;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

import fancyclean.security.battery.phonemaster.R;

public final class LockPinTextWatcher implements TextWatcher {
    public final ChooseLockPinActivity activity;

    public LockPinTextWatcher(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ChooseLockPinActivity activity = this.activity;
        String pin = activity.pinTextView.getText().toString();
        int stage = activity.stage;
        if (stage == 2 || stage == 1 || stage == 4) {
            int length = pin.length();
            // An empty field keeps the current hint.
            if (length > 0) {
                // Below 4 characters, for example 123, the too-short message is shown with 4 as
                // its argument. From 4 characters on, validatePin's message is shown, or the
                // press-continue hint if it returns null.
                if (length < 4) {
                    String string = activity.getString(R.string.lockpassword_passcode_too_short, Integer.valueOf(4));
                    activity.hintTextView.setText(string);
                    return;
                }
                String error = activity.validatePin(pin);
                if (error != null) {
                    activity.hintTextView.setText(error);
                    return;
                }
                activity.hintTextView.setText(R.string.lockpassword_press_continue);
            }
        }
    }
}
