package permissionutil;

import io.GenericPermissionHelper;
import permissionmodel.PermissionItem;

/** The permission guide: its slides (set once at start) and this device's permission helper. */
public final class AdsConfigHolder {
    private static final AdsConfigHolder instance = new AdsConfigHolder();
    private static AdsBlockerState blockerState;
    public app.launch.PermissionUtils.PermissionSlide callback;

    public static AdsConfigHolder getInstance() {
        return instance;
    }

    /** The permission helper of this device's ROM. */
    public static synchronized AdsBlockerState getBlockerState() {
        if (blockerState == null) {
            blockerState = new GenericPermissionHelper();
        }
        return blockerState;
    }

    public PermissionItem getPermissionItem(int type) {
        return getBlockerState().get(type);
    }
}
