/*
 * Permission helper for another vendor ROM that lists its supported permission types, reports each
 * one's status and opens the matching settings screen, mostly followed by a guide dialog. Unlike
 * the other helpers, getStatus returns -1 for any type it does not recognise. Several types share
 * openPermissionsEditor and differ only in the guide code they pass on. Accessibility goes through
 * openAccessibilitySettings, with a fallback to the app's settings page.
 */
package io;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;

import logging.Logger;
import fancyclean.security.battery.phonemaster.R;
import overlay.OverlayGuideRunnable;
import permissionmodel.PermissionItem;
import permissionutil.AdsBlockerState;
import permissionutil.AdsConfigHolder;
import permissionutil.PermissionConfig;
import rom.MiuiRomInfo;
import utils.ScreenUtils;

import java.util.HashSet;

public final class MiuiPermissionHelper extends AdsBlockerState {
    public static final Logger logger = Logger.forClass(MiuiPermissionHelper.class);

    /**
     * The ROM UI version name decides which editor activity is targeted, and the comparison
     * ignores case, so "V7" matches too. The code i reaches a4 only after the launch returns. Any
     * exception is logged and the guide is skipped.
     */
    public static void openPermissionsEditor(Activity activity, int i) {
        MiuiRomInfo romInfo = MiuiRomInfo.INSTANCE;
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        if ("v6".equalsIgnoreCase(ScreenUtils.getSystemProperty("ro.miui.ui.version.name")) || "v7".equalsIgnoreCase(ScreenUtils.getSystemProperty("ro.miui.ui.version.name"))) {
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        } else {
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
        }
        try {
            activity.startActivity(intent);
            CommonGuideDialogActivity.a4(i, activity);
        } catch (Exception e) {
            logger.error(null, e);
        }
    }

    /**
     * Opens the system Settings activity straight onto the toggle fragment for this app's
     * accessibility service. The service is identified by package name and the class name from
     * AdsConfigHolder. Launch errors are not caught here; openSettings catches them and falls
     * back.
     */
    public static void openAccessibilitySettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        String packageName = activity.getPackageName();
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings"));
        intent.putExtra(":android:show_fragment_short_title", 0);
        intent.putExtra(":android:show_fragment_args", 0);
        intent.putExtra(":android:show_fragment_title", 0);
        intent.putExtra(":android:no_headers", true);
        intent.putExtra("setting:ui_options", 1);
        Bundle bundle = new Bundle();
        AdsConfigHolder.getInstance().getService();
        bundle.putString("summary", null);
        bundle.putString("title", AdsConfigHolder.getInstance().getService().getTitle());
        String serviceClassName = AdsConfigHolder.getInstance().getService().getClassName();
        // The key has the form package/serviceClass, matching the ComponentName built from the
        // same two values.
        bundle.putString("preference_key", packageName + "/" + serviceClassName);
        bundle.putParcelable("component_name", new ComponentName(packageName, serviceClassName));
        bundle.putBoolean("checked", false);
        intent.putExtra(":android:show_fragment", "com.android.settings.accessibility.ToggleAccessibilityServicePreferenceFragment");
        // Same key as the integer put above. The later put replaces it, so the fragment receives
        // this bundle.
        intent.putExtra(":android:show_fragment_args", bundle);
        activity.startActivity(intent);
        // The guide is started after the settings launch, so it opens on top of the settings
        // screen.
        CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_single_option_enable), activity.getString(R.string.text_open_service), false);
    }

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        // The set is fixed except type 15, which depends on PermissionConfig.isAndroidSupported().
        hashSet.add(Integer.valueOf(10));
        hashSet.add(Integer.valueOf(4));
        hashSet.add(Integer.valueOf(2));
        hashSet.add(Integer.valueOf(6));
        hashSet.add(Integer.valueOf(1));
        hashSet.add(Integer.valueOf(11));
        Logger permissionLogger = PermissionConfig.LOGGER;
        hashSet.add(Integer.valueOf(8));
        hashSet.add(Integer.valueOf(5));
        hashSet.add(Integer.valueOf(9));
        hashSet.add(Integer.valueOf(13));
        hashSet.add(Integer.valueOf(3));
        hashSet.add(Integer.valueOf(14));
        if (PermissionConfig.isAndroidSupported()) {
            hashSet.add(Integer.valueOf(15));
        }
        return hashSet;
    }

    @Override
    public final int getStatus(int i, Context context) {
        if (i == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        }
        if (i == 8) {
            return PermissionConfig.isUsageAccessGranted(context);
        }
        if (i == 9) {
            return PermissionConfig.isAccessibilityEnabled(context);
        }
        // Any type other than 1, 5, 8, 9, 10 and 15 returns -1 here, including supported ones such
        // as 2, 3, 4 and 6.
        if (i != 5) {
            if (i == 10) {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // Without an AppOpsManager the state cannot be read, which is reported as -1.
                if (appOpsManager == null) {
                    return -1;
                }
                try {
                    // MIUI-specific app op, only reachable through reflection
                    Integer num = (Integer) appOpsManager.getClass().getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager, new Object[]{Integer.valueOf(10021), Integer.valueOf(android.os.Process.myUid()), context.getPackageName()});
                    // checkOpNoThrow returns 0 (AppOpsManager.MODE_ALLOWED) when the op is
                    // allowed, which maps to 1. Any other mode or a null result maps to 0.
                    return (num == null || num.intValue() != 0) ? 0 : 1;
                } catch (Exception e) {
                    logger.error(null, e);
                    // Covers a missing method or a failed invoke, so a device whose AppOpsManager
                    // lacks this method reports -1 instead of crashing.
                    return -1;
                }
            } else if (i == 15) {
                return PermissionConfig.isExtraPermissionGranted();
            } else {
                return -1;
            }
        } else {
            return PermissionConfig.isNotificationAccessGranted(context);
        }
    }

    @Override
    public final void openSettings(Activity activity, PermissionItem permissionItem) {
        int type = permissionItem.getType();
        if (type == 1) {
            new OverlayGuideRunnable(this, activity).run();
        } else if (type == 4) {
            // Below API 26 this uses MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity, otherwise
            // MiuiAntiKilledGuideDialogActivity.
            activity.startActivity(Build.VERSION.SDK_INT < 26 ? new Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity, MiuiAntiKilledGuideDialogActivity.class));
        } else {
            // Passed as the second constructor argument of MiuiAutoStartGuideStep below.
            int i = 1;
            if (type == 2) {
                try {
                    // The step is posted 200 ms later only if the auto-start screen opened. If no
                    // activity handles the action, the error is logged and nothing else is shown.
                    activity.startActivity(new Intent("miui.intent.action.OP_AUTO_START"));
                    new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.impl.mediation.ads.MiuiAutoStartGuideStep(activity, i), 200);
                    return;
                } catch (ActivityNotFoundException e) {
                    logger.error(null, e);
                    return;
                }
            }
            // Types 6, 10, 11 and 14 all open the permissions editor and differ only in the code
            // handed to a4: 33, 34, 35 and 38.
            if (type == 6) {
                openPermissionsEditor(activity, 33);
            } else if (type == 9) {
                try {
                    openAccessibilitySettings(activity);
                } catch (Exception e2) {
                    // Any failure while building or starting the accessibility screen falls back
                    // to the app's own settings page.
                    logger.error(null, e2);
                    PermissionConfig.openAppSettings(activity);
                }
            } else if (type == 10) {
                openPermissionsEditor(activity, 34);
            } else if (type == 11) {
                openPermissionsEditor(activity, 35);
            } else if (type == 13) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                activity.startActivity(intent);
                CommonAnimGuideEnableDialogActivity.start(activity, activity.getString(R.string.dialog_msg_find_and_enable, new Object[]{activity.getString(R.string.floating_notification)}), activity.getString(R.string.floating_notification), false);
            } else if (type == 3) {
                // Opens this app's details page in system settings through a package URI built
                // with Uri.fromParts, then passes 37 to a4.
                Intent intent2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                intent2.addCategory(Intent.CATEGORY_DEFAULT);
                activity.startActivity(intent2);
                CommonGuideDialogActivity.a4(37, activity);
            } else if (type == 14) {
                openPermissionsEditor(activity, 38);
            } else {
                super.openSettings(activity, permissionItem);
            }
        }
    }
}
