package scanpolicy;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the scheduled virus scan is switched on (the antivirus settings; on by default). */
public final class VirusScanPolicy {
    public static boolean isEnabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("antivirus", Context.MODE_PRIVATE);
        return preferences == null || preferences.getBoolean("scheduled_scan_enabled", true);
    }
}
