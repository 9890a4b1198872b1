// Stand-in for a media player library's number helper (called members only).
package util;

public final class MathUtil {
    /** value clamped to [min, max]. */
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
