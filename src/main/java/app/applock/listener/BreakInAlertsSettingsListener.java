/*
 * Title bar button handler on the break-in alerts screen that opens BreakInAlertSettingActivity.
 * The alerts screen is not finished, so it stays below in the back stack.
 */
package app.applock.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;
import fancy.lib.applock.ui.activity.BreakInAlertsAfterUnlockActivity;

public final class BreakInAlertsSettingsListener implements TitleBar.OnButtonClickListener {
    public final BreakInAlertsAfterUnlockActivity activity;

    public BreakInAlertsSettingsListener(BreakInAlertsAfterUnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the Context that starts the Intent and the source of the explicit
        // Intent.
        Context context = this.activity;
        context.startActivity(new Intent(context, BreakInAlertSettingActivity.class));
    }
}
