package fancy.lib.applock.config;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Tells the lock monitor that an app-lock setting changed, so it reloads what it reads (locked
 * apps, counts, disguise flags). The type says what changed.
 */
public final class ConfigChangeController {
    public static final String ACTION_CONFIG_CHANGED = "app_lock_config_changed";

    public static void notifyConfigChanged(int changeType, Context context) {
        Intent intent = new Intent(ACTION_CONFIG_CHANGED);
        intent.putExtra("change_type", changeType);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
