/*
 * Permission helper for a vendor ROM that lists supported permission types and reports their
 * status. For types 4 and 3 it opens its own guide activity or the background-optimisation app
 * list. Every other type, including overlay type 1, is handled by the AdsBlockerState base.
 */
package io;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.OnePlusAntiKilledGuideDialogActivity;

import logging.Logger;
import launcher.ActivityLauncher;
import permissionmodel.PermissionItem;
import permissionutil.AdsBlockerState;
import permissionutil.PermissionConfig;

import java.util.HashSet;

public final class OnePlusPermissionHelper extends AdsBlockerState {
    public static final Logger logger = new Logger("OnePlusPermissionUtil");

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(1));
        hashSet.add(Integer.valueOf(4));
        hashSet.add(Integer.valueOf(3));
        Logger permissionLogger = PermissionConfig.LOGGER;
        hashSet.add(Integer.valueOf(8));
        hashSet.add(Integer.valueOf(5));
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
        } else if (i == 4 || i == 3) {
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
        if (type == 4) {
            // Type 4 starts a guide activity through ActivityLauncher rather than opening a system
            // screen.
            ActivityLauncher.launch(activity, OnePlusAntiKilledGuideDialogActivity.class);
        } else if (type == 3) {
            try {
                Intent intent = new Intent();
                // Targets a Settings inner activity by explicit class name, which throws
                // ActivityNotFoundException on devices that lack it.
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$BgOptimizeAppListActivity"));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                logger.error(null, e);
            }
            // Runs even when the launch failed, since the catch only logs, so 128 is passed to a4
            // either way.
            CommonGuideDialogActivity.a4(128, activity);
        } else {
            super.openSettings(activity, permissionItem);
        }
    }
}
