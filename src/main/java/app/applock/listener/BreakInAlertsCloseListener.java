/*
 * Click handler that leaves the break-in alerts screen shown after unlock by finishing that
 * activity.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsCloseListener implements View.OnClickListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    public BreakInAlertsCloseListener(BreakInAlertsAfterUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
