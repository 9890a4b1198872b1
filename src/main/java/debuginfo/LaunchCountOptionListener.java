/*
 * Handles a choice in the launch-count debug dialog by rewriting the stored launch count in the
 * "main" preferences and then refreshing the debug list.
 */
package debuginfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import fancy.lib.main.ui.activity.developer.MiscInfoDebugActivity;

/**
 * The launch-count dialog's choice: 0 resets "launch_times" to 0, 1 increases it by one; the list
 * is shown again after.
 */
public final class LaunchCountOptionListener implements DialogInterface.OnClickListener {
    public final MiscInfoDebugActivity.LaunchCountDialogFragment fragment;

    public LaunchCountOptionListener(MiscInfoDebugActivity.LaunchCountDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MiscInfoDebugActivity activity = (MiscInfoDebugActivity) fragment.getActivity();
        // The fragment may already be detached from its activity when the click arrives; in that
        // case nothing is written.
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Any choice other than 0 adds one: a stored 5 becomes 6, and a missing value becomes 1.
        int launchTimes = which == 0 ? 0 : preferences.getInt("launch_times", 0) + 1;
        preferences.edit().putInt("launch_times", launchTimes).apply();
        activity.showInfoItems();
    }
}
