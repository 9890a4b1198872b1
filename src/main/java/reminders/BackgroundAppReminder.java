/*
 * Reminds the user to boost the phone once the last boost is more than a day old. ReminderBase
 * supplies the on/off switch, the once-a-day send limit and the posting. This class gives the
 * name, the "recent_apps" deep-link key, the notification id, the strings and the condition.
 */
package reminders;

import android.content.Context;

import fancyclean.security.battery.phonemaster.R;

/**
 * Background apps not stopped for a day.
 */
public class BackgroundAppReminder extends ReminderBase {
    public BackgroundAppReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "background_app";
    }

    @Override
    public String getFeature() {
        return "recent_apps";
    }

    @Override
    public int getNotificationId() {
        // Id handed to the notification builder when ReminderBase.send posts this reminder.
        return 230409;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_background_app;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_background_app;
    }

    @Override
    public boolean isNeeded() {
        // ReminderBase.since returns Long.MAX_VALUE when "last_boost_time" is missing or not
        // positive, so a phone that was never boosted counts as needing it.
        return since("phone_boost", "last_boost_time") > DAY;
    }
}
