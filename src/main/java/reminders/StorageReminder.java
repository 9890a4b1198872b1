/*
 * Reminds the user when the data partition has less than a fifth of its space free. The
 * notification opens the "junk_clean" feature, since that is where space can be freed, and
 * ReminderBase handles the switch, the daily limit and the posting.
 */
package reminders;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import fancyclean.security.battery.phonemaster.R;

/**
 * Less than a fifth of the storage free.
 */
public class StorageReminder extends ReminderBase {
    public StorageReminder(Context context, boolean headsUp) {
        super(context, headsUp);
    }

    @Override
    public String getName() {
        return "storage";
    }

    @Override
    public String getFeature() {
        return "junk_clean";
    }

    @Override
    public int getNotificationId() {
        return 230404;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_remind_storage;
    }

    @Override
    public int getBodyRes() {
        return R.string.desc_remind_storage;
    }

    @Override
    public boolean isNeeded() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // The total > 0 guard rejects an unreadable size. Multiplying by 5 tests free/total < 0.2:
        // 10 GB free of 64 GB gives 50 < 64, true; 13 GB gives 65, false.
        return stat.getTotalBytes() > 0 && stat.getAvailableBytes() * 5 < stat.getTotalBytes();
    }
}
