/*
 * Permission helper for one vendor ROM. It lists the permission types that apply on the device,
 * reports their status, and opens the matching system or vendor settings screen, usually followed
 * by a guide dialog. The constructor reads the ROM's major version once from a system property
 * into emuiVersion, and openSettings and openProtectedAppSettings both branch on it.
 * openBootAppManager serves type 2 and, from version 8 on, types 3 and 12. Types it does not
 * handle fall through to the AdsBlockerState base.
 */
package io;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.t0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.HuaweiBootGuideTask;
import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.HuaweiAntiKilledGuideDialogActivity;
import com.welvelix.common.permissionguide.activity.MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity;

import logging.Logger;
import app.notification.tasks.NotificationAccessTask;
import permissionmodel.PermissionItem;
import permissionutil.AdsBlockerState;
import permissionutil.PermissionConfig;
import rom.HuaweiRomInfo;
import utils.ScreenUtils;

import java.util.HashSet;

public final class HuaweiPermissionHelper extends AdsBlockerState {
    public static final Logger logger = new Logger("HuaweiPermissionUtil");
    /**
     * Major ROM version parsed in the constructor. It stays -1 when the property is missing, has
     * no '_' with text after it, has '.' right after the '_', or fails to parse.
     */
    public final float emuiVersion;

    public HuaweiPermissionHelper() {
        HuaweiRomInfo romInfo = HuaweiRomInfo.INSTANCE;
        float f = -1.0f;
        String systemProperty = ScreenUtils.getSystemProperty("ro.build.version.emui");
        if (systemProperty != null) {
            try {
                // Takes the major version between '_' and the first '.'
                int indexOf = systemProperty.indexOf('_');
                // Needs a '_' that is not the last character. For "X_9.1.0" the remainder is
                // "9.1.0", the first '.' is at index 1, so "9" is kept and parsed to 9.0. With no
                // '.', the whole remainder is parsed.
                if (indexOf >= 0 && indexOf <= systemProperty.length() - 2) {
                    systemProperty = systemProperty.substring(indexOf + 1);
                    int indexOf2 = systemProperty.indexOf('.');
                    if (indexOf2 != 0) {
                        if (indexOf2 > 0) {
                            systemProperty = systemProperty.substring(0, indexOf2);
                        }
                        f = Float.valueOf(systemProperty).floatValue();
                    }
                }
            } catch (Exception e) {
                // A non-numeric piece throws NumberFormatException, which lands here and leaves
                // the version at -1.
                logger.error(null, e);
            }
        }
        this.emuiVersion = f;
    }

    @Override
    public final HashSet getSupportedTypes() {
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(1));
        hashSet.add(Integer.valueOf(4));
        // Below API 26 the device gets types 2 and 3. From API 26 on it gets type 12 instead, so
        // openSettings has to handle both sets.
        if (Build.VERSION.SDK_INT < 26) {
            hashSet.add(Integer.valueOf(2));
            hashSet.add(Integer.valueOf(3));
        } else {
            hashSet.add(Integer.valueOf(12));
        }
        Logger permissionLogger = PermissionConfig.LOGGER;
        hashSet.add(Integer.valueOf(8));
        hashSet.add(Integer.valueOf(5));
        hashSet.add(Integer.valueOf(9));
        hashSet.add(Integer.valueOf(13));
        if (PermissionConfig.isAndroidSupported()) {
            hashSet.add(Integer.valueOf(15));
        }
        return hashSet;
    }

    @Override
    public final int getStatus(int i, Context context) {
        if (i == 1) {
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else {
            // Types 4, 2, 3 and 12 return -1 because the helper does not read their state.
            // Unlisted types return 1.
            if (i == 4 || i == 2 || i == 3 || i == 12) {
                return -1;
            }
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
        if (type == 1) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
            // Opens the overlay screen for this package, then posts t0_2 on the main looper after
            // 500 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new t0_2(activity, 1), 500);
        } else if (type == 4) {
            // Strictly above API 26 this picks MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.
            // API 26 itself and below get HuaweiAntiKilledGuideDialogActivity.
            activity.startActivity(Build.VERSION.SDK_INT > 26 ? new Intent(activity, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class) : new Intent(activity, HuaweiAntiKilledGuideDialogActivity.class));
        } else if (type == 2) {
            openBootAppManager(activity);
        } else if (type == 3) {
            openProtectedAppSettings(activity);
            float f = this.emuiVersion;
            // The code is chosen by version. Below 5 gives 16, which also covers a failed parse
            // since -1 < 5. Version 8 and up gives 21, and for example 6.0 gives 17.
            CommonGuideDialogActivity.a4(f < 5.0f ? 16 : f >= 8.0f ? 21 : 17, activity);
        } else if (type == 12) {
            openProtectedAppSettings(activity);
            CommonGuideDialogActivity.a4(21, activity);
        } else if (type == 5) {
            // Both tasks run directly on the calling thread rather than being posted.
            new NotificationAccessTask(this, activity).run();
        } else if (type == 8) {
            new UsageAccessGuideRunnable(this, activity).run();
        } else if (type == 13) {
            // Opens this app's notification settings by package extra, then passes 36 to a4.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            activity.startActivity(intent);
            CommonGuideDialogActivity.a4(36, activity);
        } else {
            super.openSettings(activity, permissionItem);
        }
    }

    /**
     * From version 8 on, this goes to the boot app manager instead. Older versions get an explicit
     * system-manager component. A failed launch is only logged, so callers still show their guide
     * afterwards.
     */
    public final void openProtectedAppSettings(Activity activity) {
        if (this.emuiVersion >= 8.0f) {
            openBootAppManager(activity);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            logger.error(null, e);
        }
    }

    /**
     * The guide task is posted only if the launch did not throw. ActivityNotFoundException is
     * logged under the action name, while other exceptions reach the caller.
     */
    public final void openBootAppManager(Activity activity) {
        try {
            activity.startActivity(new Intent("huawei.intent.action.HSM_BOOTAPP_MANAGER"));
            new Handler(Looper.getMainLooper()).postDelayed(new HuaweiBootGuideTask(1, this, activity), 500);
        } catch (ActivityNotFoundException e) {
            logger.error("huawei.intent.action.HSM_BOOTAPP_MANAGER", e);
        }
    }
}
