/*
 * Serializable label with a timestamp; the constructor keeps only these two of its five arguments.
 */
package listing;

import java.io.Serializable;

/**
 * 具有时间戳的文本
 */
public final class TimedText implements Serializable {
    public final String label;
    public final long timestamp;

    public TimedText(long userId, long evpId, long timestamp, String label, String unused) {
        this.label = label;
        this.timestamp = timestamp;
    }
}
