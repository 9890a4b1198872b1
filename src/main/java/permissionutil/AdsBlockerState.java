package permissionutil;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;

import permissionmodel.PermissionItem;

/** A ROM's permission helper: which permission types it supports, their state, and how to open their settings. */
public abstract class AdsBlockerState {
    public abstract HashSet getSupportedTypes();

    public abstract int getStatus(int type, Context context);

    public void openSettings(Activity activity, PermissionItem permissionItem) {
        PermissionConfig.openAppSettings(activity);
    }

    public PermissionItem get(int type) {
        return new PermissionItem(this, type);
    }
}
