/*
 * Closes the break-in alert settings screen when its close control is clicked, by finishing that
 * activity.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;

public final class BreakInAlertSettingCloseListener implements View.OnClickListener {
    public final BreakInAlertSettingActivity activity;

    public BreakInAlertSettingCloseListener(BreakInAlertSettingActivity breakInAlertSettingActivity) {
        this.activity = breakInAlertSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
