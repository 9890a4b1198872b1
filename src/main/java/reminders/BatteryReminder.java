/*
 * Reminds the user when the battery is under 20% and the phone is neither charging nor full. The
 * level is read from the last battery broadcast, and ReminderBase decides whether and when the
 * reminder is posted.
 */
package reminders;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import fancyclean.security.battery.phonemaster.R;

/**
 * Battery under 20% and not charging.
 */
public class BatteryReminder extends ReminderBase {
    public BatteryReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "battery";
    }

    @Override
    public String getFeature() {
        return "battery_info";
    }

    @Override
    public int getNotificationId() {
        return 230403;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_battery;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_battery;
    }

    @Override
    public boolean isNeeded() {
        // With a null receiver, registerReceiver registers nothing and only returns the sticky
        // ACTION_BATTERY_CHANGED intent, or null if none has been sent.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // A full battery also counts as charging, so a plugged-in, full phone gets no reminder.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // A missing level defaults to -1 and yields false. Cross-multiplying tests level/scale <
        // 0.2 without division: level 19 of 100 gives 1900 < 2000, true; level 20 gives 2000,
        // false.
        return !charging && level >= 0 && level * 100 < 20 * scale;
    }
}
