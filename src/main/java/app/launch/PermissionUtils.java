/*
 * Holds the app's permission helpers. Each isCheckPassedFor method fetches a permission item by
 * numeric type from the ads configuration holder once, caches it in a static field, and combines
 * the item's state with its own grant check. Checker classes elsewhere wrap these methods.
 * startUsageTracking starts a permission request and schedules a DelayedTask that reports the
 * grant result through reportPermissionRequest a minute later.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public final class PermissionUtils {
    /**
     * Each field is filled on first use by its matching isCheckPassedFor method and reused
     * afterwards; null means not yet fetched.
     */
    public static permissionmodel.PermissionItem checkerType1;
    public static permissionmodel.PermissionItem checkerType5;
    public static permissionmodel.PermissionItem checkerType8;
    public static permissionmodel.PermissionItem checkerType15;
    public static final int[]
            priorities = new int[]{4, 3, 2, 1};

    public interface PermissionChecker {
        boolean isGranted();
    }

    /**
     * Supplies the name, icon and background colour for a permission slide, each resolved on
     * demand from the application context captured at construction.
     */
    public static final class PermissionSlide {
        public final android.content.Context appContext;

        public PermissionSlide(fancy.clean.MainApplication application) {
            appContext = application.getApplicationContext();
        }

        public final String describe() {
            return appContext.getString(com.ironsource.adqualitysdk.sdk.R.string.app_name);
        }

        public final android.graphics.drawable.Drawable getSlideIcon() {
            return app.core.DigestUtils.loadDrawable(appContext,
                    fancyclean.security.battery.phonemaster.R.drawable.img_vector_fc_main_screen);
        }

        public final int getSlideBackgroundColor() {
            return compat.ColorResolver.getColor(appContext,
                    fancyclean.security.battery.phonemaster.R.color.permission_slides_background);
        }

    }

    /**
     * Any state other than 1 or -1, such as 0, gives false without calling isGranted. For example,
     * state -1 with isGranted true gives true, and state -1 with isGranted false gives false.
     */
    public static boolean isCheckPassedFor15(android.content.Context context) {
        if (checkerType15 == null) {
            checkerType15 = permissionutil.AdsConfigHolder.getInstance().getPermissionItem(15);
        }

        // A state of 1 means granted; -1 leaves the decision to the item itself.
        permissionmodel.PermissionItem checker = checkerType15;
        int result = checker.getState(context);
        return result == 1 || ((result == -1) && checker.isGranted(context));
    }

    /**
     * Same rule as the type-15 check, applied to the type-5 item.
     */
    public static boolean isCheckPassedFor5(Context context) {
        if (checkerType5 == null) {
            checkerType5 = permissionutil.AdsConfigHolder.getInstance().getPermissionItem(5);
        }

        permissionmodel.PermissionItem checker = checkerType5;
        int result = checker.getState(context);
        return result == 1 || ((result == -1) && checker.isGranted(context));
    }

    /**
     * Same rule for type 8. BillingCheckAction.isGranted returns this result.
     */
    public static boolean isCheckPassedFor8(Context context) {
        if (checkerType8 == null) {
            checkerType8 = permissionutil.AdsConfigHolder.getInstance().getPermissionItem(8);
        }

        permissionmodel.PermissionItem checker = checkerType8;
        int index = checker.getState(context);
        return index == 1 || ((index == -1) && checker.isGranted(context));
    }

    /**
     * Same rule for type 1.
     */
    public static boolean isCheckPassedFor1(Context context) {
        if (checkerType1 == null) {
            checkerType1 = permissionutil.AdsConfigHolder.getInstance().getPermissionItem(1);
        }

        permissionmodel.PermissionItem checker = checkerType1;
        int result = checker.getState(context);
        return result == 1 || ((result == -1) && checker.isGranted(context));
    }

    public static void startUsageTracking(Activity activity) {
        permissionutil.PermissionConfig.requestPermission(activity, 0, true);
        app.ads2.AdsManager manager = app.ads2.AdsManager.getInstance();
        manager.getClass();
        app.ads2.AdsManager.markStartTime();
        app.launch.BillingCheckAction checker = new BillingCheckAction();
        // Type 0 makes the runnable call this checker's isGranted, which reads the type-8 item,
        // and report the result under the label Usage.
        app.launch.DelayedTask deferred = new DelayedTask(0, checker, "Usage");

        // The grant state is read when the runnable fires after 60000 ms on the shared handler,
        // not now, so the report reflects the state one minute after the request.
        common.AppContextHolder.handler.postDelayed(deferred, 60000L);
    }

    /**
     * Sends one PER_Require analytics event whose two parameters are the permission label and the
     * boolean grant result.
     */
    public static void reportPermissionRequest(String permission, boolean granted) {
        analytics.AnalyticsTracker tracker = analytics.AnalyticsTracker.getInstance();
        HashMap event = new HashMap();
        event.put("permission", permission);
        event.put("granted", granted);
        tracker.sendEvent("PER_Require", event);
    }
}
