/*
 * Wraps two platform calls that exist only from API 33: back-callback registration and
 * PackageInfoFlags.
 */
package app.core;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedDispatcher;

import android.window.OnBackInvokedCallback;

public final class BackCompatUtil {
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 0 is OnBackInvokedDispatcher.PRIORITY_DEFAULT.
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        // 128 is the PackageManager.GET_META_DATA bit.
        return PackageManager.PackageInfoFlags.of(128L);
    }
}
