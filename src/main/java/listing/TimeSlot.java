/*
 * Immutable record of a frame range with a level and a duration in milliseconds.
 */
package listing;

/**
 * 时间槽
 */
public final class TimeSlot {
    public final int level;
    public final int startFrame;
    public final int endFrame;
    public final long durationMs;

    /**
     * Arguments come in the order start frame, end frame, level, duration, which differs from the
     * field order.
     */
    public TimeSlot(int startFrame, int endFrame, int level, long durationMs) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.durationMs = durationMs;
        this.level = level;
    }
}
