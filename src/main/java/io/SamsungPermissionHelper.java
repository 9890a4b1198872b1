/*
 * Permission helper for a vendor ROM that lists supported permission types and reports their
 * status. It handles two types itself: type 3 through SamsungBatteryGuideStep, and accessibility
 * type 9 through an explicit settings activity that falls back to the app's settings page.
 * Everything else goes to the AdsBlockerState base.
 */
package io;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

import logging.Logger;
import permissionmodel.PermissionItem;
import permissionutil.AdsBlockerState;
import permissionutil.PermissionConfig;

import java.util.HashSet;

public final class SamsungPermissionHelper extends AdsBlockerState {
    public static final Logger logger = new Logger("SamsungPermissionUtil");

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(1));
        Logger permissionLogger = PermissionConfig.LOGGER;
        hashSet.add(Integer.valueOf(5));
        hashSet.add(Integer.valueOf(3));
        hashSet.add(Integer.valueOf(8));
        hashSet.add(Integer.valueOf(9));
        if (PermissionConfig.isAndroidSupported()) {
            hashSet.add(Integer.valueOf(15));
        }
        return hashSet;
    }

    @Override
    public final int getStatus(int i, Context context) {
        if (i == 1) {
            Logger permissionLogger = PermissionConfig.LOGGER;
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (i == 3) {
            return -1;
        } else {
            if (i == 5) {
                return PermissionConfig.isNotificationAccessGranted(context);
            }
            if (i == 8) {
                return PermissionConfig.isUsageAccessGranted(context);
            }
            if (i == 9) {
                return PermissionConfig.isAccessibilityEnabled(context);
            }
            return i == 15 ? PermissionConfig.isExtraPermissionGranted() : 1;
        }
    }

    @Override
    public final void openSettings(Activity activity, PermissionItem permissionItem) {
        int type = permissionItem.getType();
        if (type == 3) {
            new com.applovin.impl.mediation.ads.SamsungBatteryGuideStep(this, activity).run();
        } else if (type != 9) {
            super.openSettings(activity, permissionItem);
        } else if (Build.VERSION.SDK_INT > 26) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessibilityInstalledServiceActivity"));
                activity.startActivity(intent);
                CommonGuideDialogActivity.a4(3, activity);
            } catch (Exception e) {
                // The catch takes every exception, including a missing activity or one thrown by
                // a4, and falls back to the app settings page after logging.
                logger.error("Device not have AccessibilityInstalledServiceActivity, e: ", e);
                PermissionConfig.openAppSettings(activity);
            }
        } else {
            PermissionConfig.openAppSettings(activity);
        }
    }
}
