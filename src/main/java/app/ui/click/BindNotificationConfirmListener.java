/*
 * Handles the confirm button of the bind-notification dialog. When the fragment still has a host
 * activity, it sends an analytics event and starts the permission checker fetched for key 5
 * against that activity. It then marks a start time on AdsManager and posts a
 * SuggestOneSaleInsetsListener, wrapped in a DelayedTask, to the main handler after a delay. Last,
 * it sets the fragment's confirmClicked flag.
 */
package app.ui.click;

import app.ads2.AdsManager;

import android.content.DialogInterface;

import app.launch.SuggestOneSaleInsetsListener;
import app.launch.DelayedTask;
import app.launch.PermissionUtils;

import common.AppContextHolder;

import permissionutil.AdsConfigHolder;

import fancy.lib.common.ui.activity.BindNotificationDialogActivity;

import analytics.AnalyticsTracker;

public final class BindNotificationConfirmListener implements DialogInterface.OnClickListener {
    public final BindNotificationDialogActivity.BindDialogFragment fragment;

    public BindNotificationConfirmListener(BindNotificationDialogActivity.BindDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BindNotificationDialogActivity.BindDialogFragment fragment = this.fragment;
        BindNotificationDialogActivity activity = (BindNotificationDialogActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        AnalyticsTracker.getInstance().sendEvent("click_bind_notification_confirmed", null);
        // The checker is cached in a static field on the first confirm, and later confirms reuse
        // that same instance.
        if (PermissionUtils.checkerType5 == null) {
            PermissionUtils.checkerType5 = AdsConfigHolder.getInstance().getPermissionItem(5);
        }
        PermissionUtils.checkerType5.start(activity);
        AdsManager.getInstance();
        AdsManager.markStartTime();
        SuggestOneSaleInsetsListener runnableHostActivity = new SuggestOneSaleInsetsListener();
        String requesterName = "Notification";
        DelayedTask postDelayed = new DelayedTask(0, runnableHostActivity, requesterName);
        // 60000 ms is a 60 second delay before the wrapped listener runs on the main thread.
        AppContextHolder.mainHandler.postDelayed(postDelayed, 60000L);
        // Set last, so the flag stays false if any earlier step throws.
        fragment.confirmClicked = true;
    }
}
