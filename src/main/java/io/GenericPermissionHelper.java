/*
 * Default permission helper that reports which numeric permission types it handles and their
 * current status. It has no openSettings override, so opening settings for any type goes to the
 * AdsBlockerState base.
 */
package io;

import android.content.Context;
import android.provider.Settings;

import logging.Logger;
import permissionutil.AdsBlockerState;
import permissionutil.PermissionConfig;

import java.util.HashSet;

public final class GenericPermissionHelper extends AdsBlockerState {
    static {
        String tag = Logger.TAG;
    }

    @Override
    public final HashSet getSupportedTypes() {
        // The set is fixed apart from type 15, which is added only when
        // PermissionConfig.isAndroidSupported() holds, giving four or five entries.
        HashSet hashSet = new HashSet();
        hashSet.add(Integer.valueOf(1));
        Logger permissionLogger = PermissionConfig.LOGGER;
        hashSet.add(Integer.valueOf(5));
        hashSet.add(Integer.valueOf(8));
        hashSet.add(Integer.valueOf(9));
        if (PermissionConfig.isAndroidSupported()) {
            hashSet.add(Integer.valueOf(15));
        }
        return hashSet;
    }

    @Override
    public final int getStatus(int i, Context context) {
        // Type 1 is answered by Settings.canDrawOverlays (1 granted, 0 not). Types 5, 8, 9 and 15
        // defer to PermissionConfig, and any other value returns 1.
        if (i == 1) {
            Logger permissionLogger = PermissionConfig.LOGGER;
            return Settings.canDrawOverlays(context) ? 1 : 0;
        } else if (i == 5) {
            return PermissionConfig.isNotificationAccessGranted(context);
        } else {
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
