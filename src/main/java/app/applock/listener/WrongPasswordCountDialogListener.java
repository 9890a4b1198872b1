/*
 * Applies the choice made in the wrong-entries count dialog. The chosen row index selects a number
 * of attempts from the break-in alert manager's levels. The matching label is then shown on the
 * settings item. The number is saved in the app_lock preferences and a configuration change is
 * signalled, after which the dialog is dismissed.
 */
package app.applock.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import applock.BreakInAlertManager;
import applockconfig.AppLockConfigHelper;
import fancy.lib.applock.config.ConfigChangeController;
import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity;
import fancy.lib.applock.ui.activity.BreakInAlertSettingActivity.EntriesCountDialogFragment;

import fancyclean.security.battery.phonemaster.R;

import thinkitem.DebugInfoItem;

public final class WrongPasswordCountDialogListener implements DialogInterface.OnClickListener {
    public final EntriesCountDialogFragment dialogFragment;

    public WrongPasswordCountDialogListener(EntriesCountDialogFragment entriesCountDialogFragment) {
        this.dialogFragment = entriesCountDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BreakInAlertSettingActivity breakInAlertSettingActivity = (BreakInAlertSettingActivity) this.dialogFragment.getActivity();
        // If the fragment is detached, nothing is saved, but the dismiss call at the end still
        // runs.
        if (breakInAlertSettingActivity != null) {
            BreakInAlertManager breakInAlertManager = BreakInAlertManager.getInstance(breakInAlertSettingActivity);
            int[] attemptLevels = breakInAlertManager.attemptsPerBreakIn;
            int selectedCount;
            // A row index past the end of the levels falls back to one attempt.
            if (which < attemptLevels.length) {
                selectedCount = attemptLevels[which];
            } else {
                selectedCount = 1;
            }
            DebugInfoItem countItem = breakInAlertSettingActivity.wrongEntriesCountItem;
            String[] stringArray = breakInAlertManager.context.getResources().getStringArray(R.array.wrong_password_entries_count);
            int[] levels = breakInAlertManager.attemptsPerBreakIn;
            int length = levels.length;
            // Finds the label index of the selected count, falling back to the first one.
            int index = 0;
            // A linear search for the selected value. For example, with levels {2, 3, 5} and row
            // 1, selectedCount is 3 and the loop stops at index 1. If the value is missing, as the
            // fallback 1 would be with those levels, index resets to 0.
            while (true) {
                if (index >= length) {
                    index = 0;
                    break;
                }
                if (selectedCount == levels[index]) {
                    break;
                }
                index++;
            }
            // Labels and levels are paired by position. If there are fewer labels, an error text
            // is shown instead of an exception being thrown.
            countItem.setValue(index < stringArray.length ? stringArray[index] : "Error:int[] ,string[] res don't match");
            Context context = AppLockConfigHelper.getInstance(breakInAlertSettingActivity).context;
            SharedPreferences sharedPreferences = context.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
            if (edit != null) {
                edit.putInt("wrong_password_entries_count", selectedCount);
                edit.apply();
                // Change code 12 is signalled only when the value was actually written.
                ConfigChangeController.notifyConfigChanged(12, context);
            }
        }
        // Fetches the activity again instead of reusing the cast, and runs even when that activity
        // was null.
        this.dialogFragment.dismissSafely(this.dialogFragment.getActivity());
    }
}
