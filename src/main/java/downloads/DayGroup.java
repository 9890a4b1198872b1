package downloads;

import java.util.ArrayList;

/**
 * The downloads of one local calendar day.
 */
public class DayGroup {
    public final long dayStart;
    public final ArrayList<DownloadRecord> records = new ArrayList<>();

    public DayGroup(long dayStart) {
        this.dayStart = dayStart;
    }
}
