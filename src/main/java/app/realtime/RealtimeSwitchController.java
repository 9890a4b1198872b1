package app.realtime;

import android.content.Context;

/**
 * The realtime virus scan's on/off switch, kept in the "antivirus" preferences. Turning it on takes
 * effect at once (result 0); turning it off is only asked for (result 1), for the screen to confirm.
 */
public final class RealtimeSwitchController {
    public final Context context;
    public final RealtimeSwitchListener listener;

    public RealtimeSwitchController(Context context, RealtimeSwitchListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public boolean isEnabled() {
        return context.getSharedPreferences("antivirus", Context.MODE_PRIVATE).getBoolean("realtime_scan_enabled", true);
    }

    public void setEnabled(boolean enabled) {
        context.getSharedPreferences("antivirus", Context.MODE_PRIVATE).edit().putBoolean("realtime_scan_enabled", enabled).apply();
    }

    public void requestSwitch(boolean on) {
        if (on) {
            setEnabled(true);
        }
        listener.onSwitchResult(new RealtimeSwitchResult(on ? 0 : 1));
    }

    public interface RealtimeSwitchListener {
        void onSwitchResult(RealtimeSwitchResult result);
    }

    public static final class RealtimeSwitchResult {
        public final int id;

        public RealtimeSwitchResult(int id) {
            this.id = id;
        }
    }
}
