/*
 * Adds one "device" row to InitEngineActivity's list and scrolls to it.
 */
package app.ui.listeners;

import android.os.Build;

import fancy.lib.main.ui.activity.InitEngineActivity;

import app.notification.model.NotificationAction;

import fancyclean.security.battery.phonemaster.R;

// Adds the device brand and model to the InitEngineActivity list and scrolls to it.
public final class DeviceInfoAdder implements Runnable {
    public final InitEngineActivity activity;

    public DeviceInfoAdder(InitEngineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        InitEngineActivity activity = this.activity;
        // The value is Build.BRAND and Build.MODEL joined by a space, e.g. brand "acme" and model
        // "X1" give "acme X1".
        NotificationAction info = new NotificationAction(activity.getString(R.string.device), Build.BRAND + " " + Build.MODEL);
        activity.items.add(info);
        activity.adapter.notifyDataSetChanged();
        // The count is read after notifyDataSetChanged, so it includes the new row and the last
        // index points at it.
        int lastItem = activity.adapter.getItemCount() - 1;
        activity.recyclerView.smoothScrollToPosition(lastItem);
    }
}
