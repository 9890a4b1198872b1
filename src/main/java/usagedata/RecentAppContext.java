package usagedata;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.format.DateUtils;

import fancyclean.security.battery.phonemaster.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * What the recent-apps lists read: the context, the packages left off them (this app and the home
 * screens), and the time ranges of the four durations: 1 last hour, 2 today, 3 yesterday, 4 last week.
 */
public class RecentAppContext {
    public final Context context;
    private final Set<String> excluded = new HashSet<>();

    public RecentAppContext(Context context) {
        this.context = context.getApplicationContext();
        excluded.add(this.context.getPackageName());
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : this.context.getPackageManager().queryIntentActivities(home, 0)) {
            excluded.add(info.activityInfo.packageName);
        }
    }

    public boolean isExcluded(String packageName) {
        return packageName == null || excluded.contains(packageName);
    }

    /** {begin, end} in epoch milliseconds of the duration, as of now. */
    public static long[] getTimeRange(int duration) {
        long now = System.currentTimeMillis();
        Calendar dayStart = Calendar.getInstance();
        dayStart.setTimeInMillis(now);
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        long today = dayStart.getTimeInMillis();
        switch (duration) {
            case 1:
                return new long[]{now - DateUtils.HOUR_IN_MILLIS, now};
            case 2:
                return new long[]{today, now};
            case 3:
                dayStart.add(Calendar.DAY_OF_YEAR, -1);
                return new long[]{dayStart.getTimeInMillis(), today};
            default:
                return new long[]{now - DateUtils.WEEK_IN_MILLIS, now};
        }
    }

    /** The name of the duration, with the date for today and yesterday. */
    public static String getDurationText(int duration, Context context) {
        switch (duration) {
            case 1:
                return context.getString(R.string.text_last_one_hour);
            case 2:
            case 3:
                String date = DateUtils.formatDateTime(context, getTimeRange(duration)[0], DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
                return context.getString(duration == 2 ? R.string.text_today_date : R.string.text_yesterday_date, date);
            default:
                return context.getString(R.string.text_last_week);
        }
    }
}
