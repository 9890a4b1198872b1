package reminders;

import android.content.Context;

/**
 * A reminder about one event type (battery, install...), switched by
 * "remind_target_<type>_enabled", on by default.
 */
public class TargetSpecificReminder {
    public final Context context;
    public final int type;

    public TargetSpecificReminder(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public boolean isEnabled() {
        return context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE)
                .getBoolean("remind_target_" + type + "_enabled", true);
    }

    /**
     * Posts the battery info reminder (the caller logs it as a battery info notification); false
     * when notifications are not allowed.
     */
    public boolean send() {
        return new BatteryReminder(context, true).send();
    }
}
