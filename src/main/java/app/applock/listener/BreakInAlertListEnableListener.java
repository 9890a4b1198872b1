/*
 * Title bar button handler that turns break-in alerts on by calling setBreakInAlertEnabled(true)
 * on the list activity. It mirrors the disable listener, which passes false.
 */
package app.applock.listener;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;

public final class BreakInAlertListEnableListener implements TitleBar.OnButtonClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertListEnableListener(BreakInAlertListActivity breakInAlertListActivity) {
        this.activity = breakInAlertListActivity;
    }

    @Override
    public final void onButtonClick(View view) {
        this.activity.setBreakInAlertEnabled(true);
    }
}
