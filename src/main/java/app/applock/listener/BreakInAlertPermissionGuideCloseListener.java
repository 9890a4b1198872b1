/*
 * Closes the break-in alert permission guide when its close control is clicked, by finishing the
 * guide activity it was built with.
 */
package app.applock.listener;

import android.view.View;

import fancy.lib.applock.ui.activity.BreakInAlertPermissionGuideActivity;

public final class BreakInAlertPermissionGuideCloseListener implements View.OnClickListener {
    public final BreakInAlertPermissionGuideActivity activity;

    public BreakInAlertPermissionGuideCloseListener(BreakInAlertPermissionGuideActivity breakInAlertPermissionGuideActivity) {
        this.activity = breakInAlertPermissionGuideActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
