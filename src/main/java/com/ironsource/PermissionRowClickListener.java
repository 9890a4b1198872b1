package com.ironsource;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import fancy.lib.main.ui.activity.developer.PermissionsDeveloperActivity;

import thinkitem.ThinkItem;

/**
 * The app's lambda filed under an SDK name: a row of PermissionsDeveloperActivity (ids 105 to 112)
 * opens its permission's system page. Pages that answer with a result use request code 101; the
 * all-files page, which answers nothing, uses 102 and the permission is checked on return.
 */
public final class PermissionRowClickListener implements ThinkItem.ItemClickListener {
    public final PermissionsDeveloperActivity activity;

    public PermissionRowClickListener(PermissionsDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThinkItemClick(int position, int id) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        switch (id) {
            case 105:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri));
                break;
            case 106:
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                break;
            case 107:
                activity.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS, packageUri));
                break;
            case 108:
                activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                break;
            case 109:
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri), 102);
                break;
            case 110:
                activity.startActivityForResult(new Intent("android.os.storage.action.CLEAR_APP_CACHE"), 101);
                break;
            case 111:
                activity.startActivityForResult(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri), 101);
                break;
            case 112:
                activity.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageUri));
                break;
            default:
                break;
        }
    }
}
