/*
 * Caches one snapshot of the data partition's used and total bytes in a volatile static. The
 * getters load it lazily on first use. loadState reads fresh numbers when called directly but does
 * not update the cache.
 */
package theme;

import android.os.Environment;
import android.os.StatFs;

import logging.Logger;

/** Storage usage of the device's data partition, loaded at start and on demand. */
public final class ThemeHelper {
    public static final Logger logger = new Logger("ThemeHelper");
    public static volatile State state;

    /** Used and total bytes. */
    public static final class State {
        public final long used;
        public final long total;

        public State(long used, long total) {
            this.used = used;
            this.total = total;
        }
    }

    public static State loadState() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getTotalBytes();
        // Used is total minus the bytes available to the app, e.g. a total of 64 GB with 20 GB
        // available gives 44 GB used.
        return new State(total - statFs.getAvailableBytes(), total);
    }

    private static State current() {
        State s = state;
        if (s == null) {
            // Two threads may both load on first use; the last write wins, which only repeats the
            // read.
            s = state = loadState();
        }
        return s;
    }

    public static long getUsed() {
        return current().used;
    }

    public static long getTotal() {
        return current().total;
    }

    public static int getUsedPercent() {
        State s = current();
        // Returns 0 when the total is zero or less. E.g. 44 used of 64 total gives 4400 / 64 = 68
        // after integer division.
        return s.total <= 0 ? 0 : (int) (s.used * 100 / s.total);
    }
}
