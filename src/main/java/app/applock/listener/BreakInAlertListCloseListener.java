/*
 * Closes the break-in alert list screen when its close control is clicked, by finishing the list
 * activity.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListCloseListener implements View.OnClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListCloseListener(BreakInAlertListActivity breakInAlertListActivity) {
        this.activity = breakInAlertListActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
