package foreground;

import android.content.Context;
import android.os.Build;

import app.ads2.AppStateController;

/** Android 12 and later refuse a foreground service started from the background. */
public final class LaunchPolicy {
    public static boolean canStart(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || AppStateController.isAppForeground();
    }
}
