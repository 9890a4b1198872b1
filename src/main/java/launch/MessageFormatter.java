package launch;

/** Builds an argument error message: prefix, value, suffix. */
public final class MessageFormatter {
    public static String format(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
