/*
 * Shared time values: one day in milliseconds, 86,400,000, and a zero constant.
 */
package app.time.constants;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final int NONE = 0;
}
