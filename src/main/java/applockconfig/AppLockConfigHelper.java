/*
 * Lazily created singleton whose setters each write one setting, or the question and answer pair,
 * into the "app_lock" preferences through a fresh editor. The setters for lock type, the two
 * secret hashes and disguise lock then call ConfigChangeController with a change code: 1 for type,
 * 2 for either hash and 13 for disguise. The reset flag and the security question send no notice.
 */
package applockconfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import fancy.lib.applock.config.ConfigChangeController;

/**
 * Writes the app-lock settings in the "app_lock" preferences and tells the monitor about each
 * change.
 */
public final class AppLockConfigHelper {
    @SuppressLint({"StaticFieldLeak"})
    public static volatile AppLockConfigHelper instance;
    public final Context context;

    public AppLockConfigHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppLockConfigHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AppLockConfigHelper.class) {
                if (instance == null) {
                    instance = new AppLockConfigHelper(context);
                }
            }
        }
        return instance;
    }

    public final void setLockType(int lockType) {
        edit().putInt("lock_type", lockType).apply();
        // The notice comes after apply(), whose in-memory update is already visible to readers of
        // these preferences.
        ConfigChangeController.notifyConfigChanged(1, context);
    }

    /** The pattern's hash (lock type 1). */
    public final void setPasswordHash(String hash) {
        edit().putString("pattern_code_hash", hash).apply();
        ConfigChangeController.notifyConfigChanged(2, context);
    }

    /** The PIN's hash (lock type 2). */
    public final void setLockPin(String hash) {
        edit().putString("pin_code_hash", hash).apply();
        ConfigChangeController.notifyConfigChanged(2, context);
    }

    public final void setNeedsReset(boolean needsReset) {
        edit().putBoolean("need_reset_password", needsReset).apply();
    }

    public final void setSecurityQuestion(String question, String encryptedAnswer) {
        // Both values go through one editor, so a single apply() writes them together.
        edit().putString("security_question", question).putString("encrypted_security_answer", encryptedAnswer).apply();
    }

    public final void setDisguiseLockEnabled(boolean enabled) {
        edit().putBoolean("disguise_enabled", enabled).apply();
        ConfigChangeController.notifyConfigChanged(13, context);
    }

    private SharedPreferences.Editor edit() {
        // Each call opens a new editor, so every setter's apply() writes only its own keys.
        return context.getSharedPreferences("app_lock", Context.MODE_PRIVATE).edit();
    }
}
