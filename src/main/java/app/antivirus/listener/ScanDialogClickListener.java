/*
 * Dialog button handler shared by two unrelated dialogs and chosen by kind. Kind 0 serves the main
 * screen's exit-confirmation dialog and finishes its host activity. Any other kind serves the
 * home-feature debug dialog. There, the clicked item index picks a millisecond interval that is
 * stored in the "main" preferences, the matching enabled flag is set to true, and the developer
 * activity refreshes its items. The target must be of the fragment type that its kind expects, or
 * the casts fail.
 */
package app.antivirus.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import fancy.lib.antivirus.ui.activity.AntivirusMainActivity;
import fancy.lib.main.ui.activity.developer.DynamicHomeFeaturesDeveloperActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

public final class ScanDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The dialog fragment that owns the click. Its actual type depends on kind.
     */
    public final ThinkDialogFragment target;
    /**
     * 0 selects exit confirmation; every other value selects the debug interval dialog.
     */
    public final int kind;

    public ScanDialogClickListener(ThinkDialogFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                ((AntivirusMainActivity) ((AntivirusMainActivity.ConfirmExitScanDialogFragment) this.target).getActivity()).finish();
                return;
            default:
                DynamicHomeFeaturesDeveloperActivity.HomeFeatureDebugDialogFragment homeFeatureDebugDialogFragment = (DynamicHomeFeaturesDeveloperActivity.HomeFeatureDebugDialogFragment) this.target;
                // the chosen item sets the debug replace interval: 1 minute, 5 minutes, 1 hour or 1 day
                if (which == 0) {
                    SharedPreferences sharedPreferences = homeFeatureDebugDialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    // A null preferences object skips the write. apply() updates the in-memory
                    // values at once and writes to disk in the background.
                    SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                    if (edit != null) {
                        // 60000 ms is 60 × 1000, which is one minute.
                        edit.putLong("home_feature_debug_replace_time_interval", 60000);
                        edit.apply();
                    }
                } else if (which == 1) {
                    SharedPreferences sharedPreferences2 = homeFeatureDebugDialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit2 = sharedPreferences2 == null ? null : sharedPreferences2.edit();
                    if (edit2 != null) {
                        // 300000 ms is 5 × 60000.
                        edit2.putLong("home_feature_debug_replace_time_interval", 300000);
                        edit2.apply();
                    }
                } else if (which == 2) {
                    SharedPreferences sharedPreferences3 = homeFeatureDebugDialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit3 = sharedPreferences3 == null ? null : sharedPreferences3.edit();
                    if (edit3 != null) {
                        // 3600000 ms is 60 × 60000.
                        edit3.putLong("home_feature_debug_replace_time_interval", 3600000);
                        edit3.apply();
                    }
                } else {
                    // Every index other than 0, 1 or 2 lands here. For example, index 3 or any
                    // unexpected value stores one day.
                    SharedPreferences sharedPreferences4 = homeFeatureDebugDialogFragment.getActivity().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit4 = sharedPreferences4 == null ? null : sharedPreferences4.edit();
                    if (edit4 != null) {
                        // 86400000 ms is 24 × 3600000.
                        edit4.putLong("home_feature_debug_replace_time_interval", 86400000);
                        edit4.apply();
                    }
                }
                // The host is fetched again and null-checked before the flag is written and the
                // list is refreshed.
                DynamicHomeFeaturesDeveloperActivity dynamicHomeFeaturesDeveloperActivity = (DynamicHomeFeaturesDeveloperActivity) homeFeatureDebugDialogFragment.getActivity();
                if (dynamicHomeFeaturesDeveloperActivity != null) {
                    SharedPreferences sharedPreferences5 = dynamicHomeFeaturesDeveloperActivity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit5 = sharedPreferences5 == null ? null : sharedPreferences5.edit();
                    if (edit5 != null) {
                        // Written after the interval. Because apply() changes the in-memory
                        // preferences immediately, both values are in place before refreshItems
                        // runs.
                        edit5.putBoolean("home_feature_debug_replace_time_interval_enabled", true);
                        edit5.apply();
                    }
                    dynamicHomeFeaturesDeveloperActivity.refreshItems();
                    return;
                }
                return;
        }
    }
}
