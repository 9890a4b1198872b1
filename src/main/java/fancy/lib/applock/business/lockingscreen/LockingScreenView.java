/*
 * A centered TextView whose text switches between the touch prompt and the not-recognized message;
 * the presenter picks one by calling showPrompt or showMismatch.
 */
package fancy.lib.applock.business.lockingscreen;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import fancyclean.security.battery.phonemaster.R;

/** The fingerprint prompt of a lock screen, shown in its rl_fingerprint_container. */
public class LockingScreenView extends TextView {
    public LockingScreenView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16 dp in pixels: density 2.0 gives 32, and the cast drops any fraction, so 1.5 gives 24.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setTextColor(ContextCompat.getColor(context, R.color.applock_text));
    }

    public void showPrompt() {
        setText(R.string.fingerprint_touch_to_unlock);
    }

    public void showMismatch() {
        setText(R.string.fingerprint_not_recognized);
    }
}
