/*
 * Checks and requests runtime permissions for a context, and reports the outcome to a
 * PermissionCallback. requestPermissions either answers at once from the current grant state, or
 * keeps the callback and waits for onRequestPermissionsResult, which the screen must forward. Only
 * one callback is kept at a time. unregister drops it, and a result that arrives while
 * unregistered is ignored.
 */
package security;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import permission.PermissionCallback;

/**
 * Asks for runtime permissions for a screen and passes the answer on, while registered.
 */
public class SecurityScanner {
    public static final int REQUEST_CODE = 0x5C;
    public final Context context;
    public final int titleRes;
    public boolean registered;
    public PermissionCallback pendingCallback;

    public SecurityScanner(Context context, int titleRes) {
        this.context = context;
        this.titleRes = titleRes;
    }

    public void register() {
        registered = true;
    }

    public void unregister() {
        registered = false;
        pendingCallback = null;
    }

    /**
     * An empty array passes the loop untouched and so returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks the system through the screen; the screen hands the answer to onRequestPermissionsResult. */
    public void requestPermissions(String[] permissions, PermissionCallback callback, boolean useActivity) {
        // Without an Activity, or when useActivity is false, no dialog is shown and the callback
        // runs at once with the current state.
        if (!useActivity || !(context instanceof Activity)) {
            callback.onResult(hasPermissions(permissions));
            return;
        }
        // A second request made before the first answer overwrites this field, so the earlier
        // callback is never called.
        pendingCallback = callback;
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = pendingCallback;
        if (requestCode != REQUEST_CODE || callback == null || !registered) {
            return;
        }
        pendingCallback = null;
        // An empty grantResults counts as denied, and otherwise every entry must be granted; for
        // example, {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
