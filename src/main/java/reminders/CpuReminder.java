/*
 * Reminds the user to cool the CPU once the last cool-down is more than a day old, or has never
 * been recorded. Its notification opens the "battery_info" feature rather than one named after the
 * reminder.
 */
package reminders;

import android.content.Context;

import fancyclean.security.battery.phonemaster.R;

/**
 * CPU not cooled down for a day.
 */
public class CpuReminder extends ReminderBase {
    public CpuReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "cpu";
    }

    @Override
    public String getFeature() {
        return "battery_info";
    }

    @Override
    public int getNotificationId() {
        return 230407;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_cpu;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_cpu;
    }

    @Override
    public boolean isNeeded() {
        // Compares the cool-down timestamp in the "cpu_cooler" prefs against one day.
        return since("cpu_cooler", "last_cool_down_time") > DAY;
    }
}
