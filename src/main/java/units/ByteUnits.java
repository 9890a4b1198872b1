package units;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Locale;

public final class ByteUnits {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** The size in the largest unit that keeps it at 1 or more, with the given decimals: "1.5 MB". */
    public static String format(int decimals, long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return bytes + " B";
        }
        return String.format(Locale.US, "%." + decimals + "f %s", value, UNITS[unit]);
    }

    /** A moment as the time of day when it is today, else as the date. */
    public static String formatTime(Context context, long timeMillis) {
        return DateUtils.formatDateTime(context, timeMillis, DateUtils.isToday(timeMillis) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE);
    }
}
