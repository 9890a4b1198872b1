package listing;

/**
 * 具有时间戳的文本
 */
public final class TimedText {
    public final String label;
    public final long timestamp;

    /**
     * Only timestamp and label are kept. The other arguments are ignored.
     */
    public TimedText(long userId, long evpId, long timestamp, String label, String unused) {
        this.label = label;
        this.timestamp = timestamp;
    }
}
