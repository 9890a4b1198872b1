/*
 * Reads the device's total RAM through ActivityManager.getMemoryInfo, adds a row to the
 * init-engine list with the memory title and that size in short form (for example "3.8 GB"),
 * refreshes the adapter and scrolls to the new row.
 */
package com.applovin.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;

import app.notification.model.NotificationAction;

import fancy.lib.main.ui.activity.InitEngineActivity;

import fancyclean.security.battery.phonemaster.R;

/**
 * Init-engine step (kind 1): adds a row with the device's total memory and scrolls to it.
 */
public final class AddMemoryRowStep implements Runnable {
    public final int kind;
    public final Object target;

    public AddMemoryRowStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be an InitEngineActivity; kind is stored but this method does not read
        // it.
        InitEngineActivity activity = (InitEngineActivity) target;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        activity.items.add(new NotificationAction(activity.getString(R.string.text_title_memory), Formatter.formatShortFileSize(activity, memoryInfo.totalMem)));
        activity.adapter.notifyDataSetChanged();
        // getItemCount() - 1 is the row just added, because it was appended at the end.
        activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
    }
}
