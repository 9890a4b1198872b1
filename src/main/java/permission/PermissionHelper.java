/*
 * Wraps one Activity's runtime-permission requests. requestPermissions stores a single callback
 * and sends the system request with a fixed request code. The Activity must forward its results to
 * onRequestPermissionsResult, which matches that code and hands the callback one combined answer.
 * Only one request is tracked at a time, and a new request replaces the stored callback.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for runtime permissions on behalf of an Activity, which hands its
 * onRequestPermissionsResult here.
 */
public final class PermissionHelper {
    public static final int REQUEST_CODE = 0x2a1;
    public final Activity activity;
    public PermissionCallback pendingCallback;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission not granted; an empty array returns true.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The two flags of the app's requests (show a guide first, allow "don't ask again") are not used here. */
    public void requestPermissions(String[] permissions, PermissionCallback callback, boolean showGuide, boolean allowNeverAsk) {
        pendingCallback = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        // Starts false for an empty result array, as from a cancelled request, so the answer is
        // true only with at least one result and every result granted; e.g. {GRANTED, DENIED}
        // gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionCallback callback = pendingCallback;
        // Cleared before the call, so a duplicate result, or a new request made inside the
        // callback, is not confused with this one.
        pendingCallback = null;
        callback.onPermissionResult(granted);
    }

    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }
}
