/*
 * One click listener serves several unrelated screens. The constructor stores a target object and
 * a type code, and onClick switches on the code, casting the target to the class that branch
 * expects. A mismatched pair is not caught at construction; it fails with a ClassCastException
 * only when the view is clicked. Branch 0 and the default branch first look up the fragment's host
 * activity and do nothing if it is detached.
 */
package app.ui.click;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launch.AppPreferencesStore;

import handlers.ClickAction;

import com.inmobi.media.y3_2;

import permissionutil.PermissionConfig;

import prompt.HostFragment;

import fancy.lib.common.ui.activity.SuggestIgnoreBatteryActivity;
import fancy.lib.videocompress.ui.activity.VideoPlayerActivity;

import apputil.BuildConfigHelper;

import java.util.HashMap;

import analytics.AnalyticsTracker;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 3 have their own cases and every other value, including
     * negatives, falls to the default.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match what the branch for type
     * casts it to.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
    @Override
    public final void onClick(View view) {
        int i = type;
        Object obj = target;
        switch (i) {
            case 0: {
                SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment dialogFragment = (SuggestIgnoreBatteryActivity.IgnoreBatteryDialogFragment) obj;
                FragmentActivity activity = dialogFragment.getActivity();
                if (activity != null) {
                    // The request and the dismissal both use the activity fetched above, so
                    // neither runs when the fragment is detached.
                    PermissionConfig.requestPermission(activity, 257);
                    dialogFragment.dismissSafely(activity);
                }
                return;
            }
            case 1:
                ClickAction action = (ClickAction) obj;
                // A null action makes the click a no-op instead of throwing.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 2:
                y3_2.a((y3_2) obj, view);
                return;
            case 3:
                ((VideoPlayerActivity) obj).finish();
                return;
            default:
                HostFragment hostFragment = (HostFragment) obj;
                FragmentActivity activity = hostFragment.getActivity();
                if (activity == null) {
                    return;
                }
                boolean d = BuildConfigHelper.areNotificationsEnabled(activity);
                AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                HashMap<String, Object> r = new HashMap<>();
                r.put("result", d);
                // Reports the stored request count minus one, so a stored count of 3 is sent as 2.
                r.put("times", Integer.valueOf(AppPreferencesStore.getPermissionRequestTimes(activity) - 1));
                r.put("scene", "AppOpenTip");
                tracker.sendEvent("th_perm_req_result_notification", r);
                // The dialog closes only after the event is sent, so a detached fragment produces
                // neither the event nor the dismissal.
                hostFragment.dismissSafely(activity);
                return;
        }
    }
}
