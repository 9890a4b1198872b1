/*
 * Click listener that starts RecentAppMainActivity from the BatteryInfoMainActivity it holds,
 * using an explicit Intent with no extras.
 */
package battery.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fancy.lib.batteryinfo.ui.activity.BatteryInfoMainActivity;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

public final class RecentAppsClickListener implements View.OnClickListener {
    public final BatteryInfoMainActivity activity;

    public RecentAppsClickListener(BatteryInfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Static read; the value is unused.
        int i = BatteryInfoMainActivity.REQUEST_CODE;
        Context context = this.activity;
        context.getClass();
        // Starting from an activity Context means no FLAG_ACTIVITY_NEW_TASK is required.
        context.startActivity(new Intent(context, RecentAppMainActivity.class));
    }
}
