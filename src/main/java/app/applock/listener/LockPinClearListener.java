/*
 * Long-press handler that clears the whole pin being entered on the choose-pin screen.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.ChooseLockPinActivity;

public final class LockPinClearListener implements View.OnLongClickListener {
    public final ChooseLockPinActivity activity;

    public LockPinClearListener(ChooseLockPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.pinTextView.setText(null);
        // Returning true consumes the long press, so no normal click is delivered after it.
        return true;
    }
}
