/*
 * Reminds the user to clean similar photos once the last such clean is over three days old, or
 * never happened. The notification opens the "similar_photos" feature, and ReminderBase adds the
 * switch and the daily limit.
 */
package reminders;

import android.content.Context;

import fancyclean.security.battery.phonemaster.R;

/**
 * Similar photos not cleaned for three days.
 */
public class PhotoReminder extends ReminderBase {
    public PhotoReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "photo";
    }

    @Override
    public String getFeature() {
        return "similar_photos";
    }

    @Override
    public int getNotificationId() {
        return 230408;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_photo;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_photo;
    }

    @Override
    public boolean isNeeded() {
        // 3 * DAY is 259200000 ms. A never-written timestamp gives Long.MAX_VALUE and so passes.
        return since("similar_photo", "last_clean_similar_photo_time") > 3 * DAY;
    }
}
