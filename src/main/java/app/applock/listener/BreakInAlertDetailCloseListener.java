/*
 * Closes the break-in alert detail screen when its close control is clicked, by finishing the
 * activity it was built with.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertDetailActivity;

public final class BreakInAlertDetailCloseListener implements View.OnClickListener {
    public final BreakInAlertDetailActivity activity;

    public BreakInAlertDetailCloseListener(BreakInAlertDetailActivity breakInAlertDetailActivity) {
        this.activity = breakInAlertDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
