/*
 * Holds a process-wide singleton with the guide slide callback, and lazily picks one permission
 * helper per device from Build.MANUFACTURER. getPermissionItem wraps a type in a PermissionItem
 * bound to that helper. getService looks up this app's accessibility service through the
 * callback's appContext, so the callback must be set before getService runs.
 */
package permissionutil;

import io.GenericPermissionHelper;
import permissionmodel.PermissionItem;

/** The permission guide: its slides (set once at start) and this device's permission helper. */
public final class AdsConfigHolder {
    private static final AdsConfigHolder instance = new AdsConfigHolder();
    /**
     * Filled once under the class lock; the same helper then serves every caller for the rest of
     * the process.
     */
    private static AdsBlockerState blockerState;
    public app.launch.PermissionUtils.PermissionSlide callback;

    public static AdsConfigHolder getInstance() {
        return instance;
    }

    /** The permission helper of this device's ROM, by its maker. */
    public static synchronized AdsBlockerState getBlockerState() {
        if (blockerState == null) {
            // Compared ignoring case against five maker names; a maker that matches none of them
            // gets GenericPermissionHelper.
            String maker = android.os.Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(maker)) {
                blockerState = new io.MiuiPermissionHelper();
            } else if ("oneplus".equalsIgnoreCase(maker)) {
                blockerState = new io.OnePlusPermissionHelper();
            } else if ("oppo".equalsIgnoreCase(maker)) {
                blockerState = new io.OppoPermissionHelper();
            } else if ("samsung".equalsIgnoreCase(maker)) {
                blockerState = new io.SamsungPermissionHelper();
            } else if ("huawei".equalsIgnoreCase(maker)) {
                blockerState = new io.HuaweiPermissionHelper();
            } else {
                blockerState = new GenericPermissionHelper();
            }
        }
        return blockerState;
    }

    /** This app's accessibility service, which the type-9 guide asks to switch on; null when the app has none. */
    public AccessibilityService getService() {
        android.content.Context context = callback.appContext;
        java.util.List<android.content.pm.ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new android.content.Intent("android.accessibilityservice.AccessibilityService").setPackage(context.getPackageName()), 0);
        if (services == null || services.isEmpty()) {
            return null;
        }
        android.content.pm.ServiceInfo info = services.get(0).serviceInfo;
        // The label is the service's display name from the manifest, and name is its class name.
        return new AccessibilityService(info.loadLabel(context.getPackageManager()).toString(), info.name);
    }

    public static final class AccessibilityService {
        private final String title;
        private final String className;

        public AccessibilityService(String title, String className) {
            this.title = title;
            this.className = className;
        }

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }
    }

    public PermissionItem getPermissionItem(int type) {
        return getBlockerState().get(type);
    }
}
