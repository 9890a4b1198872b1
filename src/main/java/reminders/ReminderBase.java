package reminders;

import android.content.Context;
import android.content.SharedPreferences;

import app.notification.model.NotificationPayload;
import app.notification.reminder.ReminderNotificationBuilder;

import fancyclean.security.battery.phonemaster.R;

/**
 * A reminder with its switch ("remind_<name>_enabled" in notification_reminder, on by default), its
 * condition, and a notification that opens its feature (to_feature = getFeature(), a key of
 * DeepLinkRouter). One of a kind is not sent again within a day.
 */
public abstract class ReminderBase implements Reminder {
    public static final long DAY = 86400000L;
    public final Context context;
    public final boolean headsUp;

    public ReminderBase(Context context, boolean headsUp) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.headsUp = headsUp;
    }

    /** Whether the device is in the state this reminder is about. */
    public abstract boolean isNeeded();

    public abstract int getTitleRes();

    public abstract int getBodyRes();

    /** The DeepLinkRouter key of the screen this reminder's text is about; its name by default. */
    public String getFeature() {
        return getName();
    }

    public SharedPreferences prefs() {
        return context.getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs().getBoolean("remind_" + getName() + "_enabled", true);
    }

    /** Time since an app pref's timestamp was written, or Long.MAX_VALUE if never. */
    public long since(String prefsName, String key) {
        long time = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(key, 0L);
        return time <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() - time;
    }

    @Override
    public boolean isAvailable() {
        return isEnabled() && since("notification_reminder", "last_remind_time_" + getName()) > DAY && isNeeded();
    }

    @Override
    public boolean send() {
        NotificationPayload payload = new NotificationPayload(context.getString(getBodyRes()), context.getString(getTitleRes()));
        payload.tag = getFeature();
        payload.channel = context.getString(R.string.text_reminder_action);
        payload.icon = R.drawable.ic_vector_notification_clean_blue;
        payload.smallIcon = R.drawable.keep_ic_notification_antivirus_small;
        if (!ReminderNotificationBuilder.showNotification(getNotificationId(), context, payload)) {
            return false;
        }
        prefs().edit().putLong("last_remind_time_" + getName(), System.currentTimeMillis()).apply();
        return true;
    }

    @Override
    public String toString() {
        return getName();
    }
}
