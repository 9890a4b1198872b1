package utils;

import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

/**
 * Small device helpers of the debug screens.
 */
public final class AndroidUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void copyToClipboard(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    /** Android 13 and later confirm a copy themselves, so the app shows its own toast only before that. */
    public static boolean needsCopyToast() {
        return Build.VERSION.SDK_INT < 33;
    }

    /** The app's standby bucket, or -1 where the system has none (before Android 9). */
    public static int getStandbyBucket(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return -1;
        }
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return manager == null ? -1 : manager.getAppStandbyBucket();
    }
}
