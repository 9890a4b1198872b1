/*
 * Static wrappers over ContextCompat for colours, drawables, permission checks and system
 * services, plus receiver registration that passes the export flag only where the platform accepts
 * it.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Context helpers that differ between Android versions: resources, permissions and receiver registration. */
public final class ReceiverRegistrar {

    /** Same values as Context.RECEIVER_EXPORTED / RECEIVER_NOT_EXPORTED. */
    public static final int RECEIVER_EXPORTED = 2;
    public static final int RECEIVER_NOT_EXPORTED = 4;

    /**
     * Private constructor: the class holds only static helpers.
     */
    private ReceiverRegistrar() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** Registers the receiver; from Android 13 on with the given export flag. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // From API 33 the three-argument registerReceiver takes RECEIVER_EXPORTED or
        // RECEIVER_NOT_EXPORTED; older releases have no such overload, so flags is ignored there.
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, flags);
        }
        return context.registerReceiver(receiver, filter);
    }
}
