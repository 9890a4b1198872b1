/*
 * Finishes the target activity when clicked, but only if built with kind 2; with any other kind,
 * clicks do nothing.
 */
package clicks;

import android.app.Activity;
import android.view.View;

/** Kind 2: the notification-clean guide's close button closes the guide. */
public final class GuideCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GuideCloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // With kind 2 the target must be an Activity, or the cast throws.
        if (kind == 2) {
            ((Activity) target).finish();
        }
    }
}
