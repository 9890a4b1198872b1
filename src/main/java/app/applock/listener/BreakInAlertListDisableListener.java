/*
 * Turns break-in alerts off on the list screen when clicked, by calling
 * setBreakInAlertEnabled(false). The enable listener's title bar button passes true instead.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListDisableListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListDisableListener(BreakInAlertListActivity breakInAlertListActivity) {
        this.activity = breakInAlertListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setBreakInAlertEnabled(false);
    }
}
