/*
 * Opens the battery-level dialog when a list item of element type 3 is clicked. It reads
 * "debug_battery_percent" from the "battery" preferences and passes it to a new
 * BatteryLevelDialogFragment as the "currentNumber" argument, then shows the dialog.
 * BatteryLevelConfirmListener later writes the chosen value back under the same key.
 */
package battery.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import fancy.lib.batteryinfo.ui.activity.BatteryDeveloperActivity;

import thinkitem.ThinkItem;

import logging.Logger;

public final class BatteryLevelPickerCallback implements ThinkItem.ItemClickListener {
    public final BatteryDeveloperActivity activity;

    public BatteryLevelPickerCallback(BatteryDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override // thinkitem.ThinkItem.ItemClickListener
    public final void onItemClick(int index, int elementType) {
        // Static read; the value is unused.
        Logger logger = BatteryDeveloperActivity.LOG;
        // Any other element type returns with no effect.
        if (elementType != 3) {
            return;
        }
        BatteryDeveloperActivity batteryDeveloperActivity = this.activity;
        SharedPreferences sharedPreferences = batteryDeveloperActivity.getSharedPreferences("battery", Context.MODE_PRIVATE);
        // The default of 20 is used both when nothing has been saved yet and when no preferences
        // object comes back.
        int currentPercent = sharedPreferences != null ? sharedPreferences.getInt("debug_battery_percent", 20) : 20;
        BatteryDeveloperActivity.BatteryLevelDialogFragment dialogFragment = new BatteryDeveloperActivity.BatteryLevelDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("currentNumber", currentPercent);
        dialogFragment.setArguments(bundle);
        // The tag names the dialog inside the activity's fragment manager.
        dialogFragment.show(batteryDeveloperActivity.getSupportFragmentManager(), "BatteryLevelDialogFragment");
    }
}
