/*
 * Handles a click on the battery-level dialog. It reads the number picker's value, logs it, and
 * stores it under "debug_battery_percent" in the private "battery" preferences. It then asks the
 * hosting BatteryDeveloperActivity to refresh its battery info. BatteryLevelPickerCallback reads
 * the same key back as the dialog's starting number.
 */
package battery.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;

public final class BatteryLevelConfirmListener implements DialogInterface.OnClickListener {
    public final BatteryDeveloperActivity.BatteryLevelDialogFragment fragment;
    public final NumberPicker picker;

    public BatteryLevelConfirmListener(BatteryDeveloperActivity.BatteryLevelDialogFragment dialogFragment, NumberPicker numberPicker) {
        this.fragment = dialogFragment;
        this.picker = numberPicker;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Fragment dialogFragment = this.fragment;
        dialogFragment.getClass();
        // The value is read at click time, so whatever the user last scrolled to is what gets
        // saved.
        int value = this.picker.getValue();
        BatteryDeveloperActivity.LOG.debug("set battery " + value);
        SharedPreferences sharedPreferences = dialogFragment.getContext().getSharedPreferences("battery", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        // With no preferences object the write is skipped, but the refresh below still runs.
        if (sharedPreferences == null) {
            editor = null;
        } else {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putInt("debug_battery_percent", value);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the click handler does not block.
            editor.apply();
        }
        ((BatteryDeveloperActivity) dialogFragment.getActivity()).refreshBatteryInfo();
    }
}
