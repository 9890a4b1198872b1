/*
 * Title bar button handler on the break-in alert list that opens the break-in alert settings
 * screen with an explicit intent. The list activity is not finished, so it stays underneath.
 */
package app.applock.listener;

import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertListActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;

public final class BreakInAlertSettingOpenListener implements TitleBar.OnButtonClickListener {
    public final BreakInAlertListActivity activity;

    public BreakInAlertSettingOpenListener(BreakInAlertListActivity breakInAlertListActivity) {
        this.activity = breakInAlertListActivity;
    }

    @Override
    public final void onButtonClick(View view) {
        this.activity.startActivity(new Intent(this.activity, BreakInAlertSettingActivity.class));
    }
}
