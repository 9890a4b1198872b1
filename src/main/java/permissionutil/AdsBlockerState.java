package permissionutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.util.HashSet;

import permissionmodel.PermissionItem;

/** A ROM's permission helper: which permission types it supports, their state, and how to open their settings. */
public abstract class AdsBlockerState {
    public abstract HashSet getSupportedTypes();

    public abstract int getStatus(int type, Context context);

    /** Notification access (type 5) opens the notification-listener settings; every other type the app's details page. */
    public void openSettings(Activity activity, PermissionItem permissionItem) {
        if (permissionItem.getType() == 5) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
                return;
            } catch (ActivityNotFoundException e) {
                PermissionConfig.LOGGER.error("Fail to open notification listener settings", e);
            }
        }
        PermissionConfig.openAppSettings(activity);
    }

    public PermissionItem get(int type) {
        return new PermissionItem(this, type);
    }
}
