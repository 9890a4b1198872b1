/*
 * Keeps one lazily created TrafficStatsRecord, built on the application context and shared through
 * getInstance with double-checked locking on a volatile field. removeListener takes a listener off
 * that record's listener list.
 */
package stats;

import android.annotation.SuppressLint;
import android.content.Context;

import traffic.TrafficStatsRecord;

/** Holds the traffic record the start-up takes its baseline into. */
public final class TrafficStatsHolder {
    @SuppressLint("StaticFieldLeak")
    private static volatile TrafficStatsHolder instance;
    public final TrafficStatsRecord record;

    private TrafficStatsHolder(Context context) {
        record = new TrafficStatsRecord(context.getApplicationContext());
    }

    /**
     * Only the first caller's context builds the record, and contexts passed in later calls are
     * ignored.
     */
    public static TrafficStatsHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (TrafficStatsHolder.class) {
                if (instance == null) {
                    instance = new TrafficStatsHolder(context);
                }
            }
        }
        return instance;
    }

    public void removeListener(traffic.TrafficStatsListener listener) {
        record.listeners.remove(listener);
    }
}
