/*
 * Two-way click listener chosen by type. Type 0 cancels the ignore-battery suggestion: it logs a
 * canceled result from TaskResult, then dismisses the dialog and finishes its activity. Any other
 * type treats the target as a RecentAppMainActivity and requests a permission. It then marks an ad
 * start time and schedules a UsageAccessCallback on the main handler after 60 seconds.
 */
package app.ui.click;

import app.ads2.AdsManager;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.JsonValueParser;

import app.launch.UsageAccessCallback;
import app.launch.DelayedTask;

import common.AppContextHolder;

import permissionutil.PermissionConfig;

import fancy.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import fancy.lib.recentapp.ui.activity.RecentAppMainActivity;

import analytics.AnalyticsTracker;

public final class SkipOrDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SkipOrDismissClickListener(Object object, int i) {
        this.type = i;
        this.target = object;
    }

    public final void onClick(View view) {
        int i = type;
        Object object = target;
        switch (i) {
            case 0: {
                SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment dialogFragment = (SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment) object;
                // The event is sent before the activity check, so the cancel is logged even when
                // the fragment is already detached.
                AnalyticsTracker.getInstance().sendEvent("PER_IgnoreBattery", JsonValueParser.pairsToMap("result", "canceled", "from", "TaskResult"));
                FragmentActivity activity = dialogFragment.getActivity();
                if (activity != null) {
                    // Dismissal comes before finish, and both are skipped if the fragment has no
                    // activity.
                    dialogFragment.dismissSafely(activity);
                    activity.finish();
                }
                return;
            }
            default: {
                RecentAppMainActivity activity = (RecentAppMainActivity) object;
                PermissionConfig.requestPermission(activity, 273, true);
                AdsManager.getInstance();
                AdsManager.markStartTime();
                UsageAccessCallback usageCallback = new UsageAccessCallback();
                DelayedTask delayedTask = new DelayedTask(0, usageCallback, "Usage");
                // 60000 ms is 60 seconds; the callback is wrapped in a DelayedTask tagged "Usage".
                AppContextHolder.mainHandler.postDelayed(delayedTask, 60000L);
                return;
            }
        }
    }

}
