/*
 * Reminds the user to clean junk once the last clean is more than a day old or never happened. It
 * keeps ReminderBase's default feature, so the notification's deep-link key equals its name,
 * "junk_clean".
 */
package reminders;

import android.content.Context;

import fancyclean.security.battery.phonemaster.R;

/**
 * Junk not cleaned for a day.
 */
public class JunkCleanReminder extends ReminderBase {
    public JunkCleanReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "junk_clean";
    }

    @Override
    public int getNotificationId() {
        return 230401;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_junk_clean;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_junk_clean;
    }

    @Override
    public boolean isNeeded() {
        // A missing timestamp makes since return Long.MAX_VALUE, which passes the test.
        return since("junk_clean", "last_clean_junk_time") > DAY;
    }
}
