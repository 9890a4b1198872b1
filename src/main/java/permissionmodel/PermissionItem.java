package permissionmodel;

import android.app.Activity;
import android.content.Context;

import permissionutil.AdsBlockerState;

/** One permission type (1 overlay, 5 notification access, 8 usage access, 9 accessibility, 15 extra) on this device. */
public final class PermissionItem {
    public final AdsBlockerState helper;
    public final int type;

    public PermissionItem(AdsBlockerState helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** 1 granted, 0 not granted, -1 unknown (then {@link #isGranted} decides). */
    public int getState(Context context) {
        return helper.getStatus(type, context);
    }

    public boolean isGranted(Context context) {
        return helper.getStatus(type, context) == 1;
    }

    /** Opens this device's settings page for granting the permission. */
    public void start(Activity activity) {
        helper.openSettings(activity, this);
    }
}
