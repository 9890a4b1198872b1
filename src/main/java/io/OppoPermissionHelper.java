/*
 * Permission helper for a vendor ROM. It lists supported permission types and reports their
 * status. It opens screens for overlay type 1, type 2, guide type 4 and type 7, and hands
 * everything else to the AdsBlockerState base. Types 2 and 7 are delegated to step objects that
 * receive this helper and the activity and are run right away.
 */
package io;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.applovin.impl.sdk.OppoAutoStartGuideStep;
import com.applovin.impl.sdk.OppoAppDetailsGuideStep;
import com.welvelix.common.permissionguide.activity.OppoAntiKilledGuideDialogActivity;

import logging.Logger;
import launcher.ActivityLauncher;
import permissionmodel.PermissionItem;
import permissionutil.AdsBlockerState;
import permissionutil.PermissionConfig;

import java.util.HashSet;

public final class OppoPermissionHelper extends AdsBlockerState {
    public static final Logger logger = new Logger("OppoPermissionUtil");
    public boolean enabled;

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(1));
        hashSet.add(Integer.valueOf(2));
        hashSet.add(Integer.valueOf(4));
        hashSet.add(Integer.valueOf(7));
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
        }
        // The nested checks make types 2, 4 and 7 drop through to the final return -1. For
        // example, 4 passes i != 2, fails i != 4 and skips the inner block.
        if (i != 2) {
            if (i != 4) {
                if (i == 5) {
                    return PermissionConfig.isNotificationAccessGranted(context);
                }
                if (i != 7) {
                    if (i == 8) {
                        return PermissionConfig.isUsageAccessGranted(context);
                    }
                    if (i == 9) {
                        return PermissionConfig.isAccessibilityEnabled(context);
                    }
                    return i == 15 ? PermissionConfig.isExtraPermissionGranted() : 1;
                }
            }
        }
        return -1;
    }

    @Override
    public final void openSettings(Activity activity, PermissionItem permissionItem) {
        int type = permissionItem.getType();
        if (type == 1) {
            // Opens the general overlay permission screen with no package URI, so the system shows
            // its app list rather than this app's entry.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            Intent intent = new Intent();
            // After the settings screen, starts a guide activity in this package by class name,
            // with NEW_TASK and the extra SayWhat set to 3.
            intent.setComponent(new ComponentName(activity.getPackageName(), "com.welvelix.common.permissionguide.activity.BlackBackgroundCommonGuideDialogActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("SayWhat", 3);
            activity.startActivity(intent);
        } else if (type == 2) {
            // The literal 2 is the step's first argument, passed alongside this helper and the
            // activity.
            new OppoAutoStartGuideStep(2, this, activity).run();
        } else if (type == 4) {
            ActivityLauncher.launch(activity, OppoAntiKilledGuideDialogActivity.class);
        } else if (type == 7) {
            new OppoAppDetailsGuideStep(this, activity).run();
        } else {
            super.openSettings(activity, permissionItem);
        }
    }
}
