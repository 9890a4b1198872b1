/*
 * Cancel button handler for a BaseMainActivity dialog fragment: it dismisses the fragment when it
 * is attached and reports the cancel.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.JsonValueParser;
import analytics.AnalyticsTracker;

import fancy.lib.main.ui.activity.BaseMainActivity;

public final class SamsungSleepCancelListener implements View.OnClickListener {
    public final BaseMainActivity.SamsungSleepDialogFragment owner;

    public SamsungSleepCancelListener(BaseMainActivity.SamsungSleepDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BaseMainActivity.SamsungSleepDialogFragment f = owner;
        FragmentActivity activity = f.getActivity();
        if (activity != null) {
            f.dismissSafely(activity);
        }
        // The event is sent even when the fragment was detached, with result "canceled" and from
        // "MainUI".
        AnalyticsTracker.getInstance().sendEvent("PER_SamsungNeverSleep", JsonValueParser.pairsToMap("result", "canceled", "from", "MainUI"));
    }
}
