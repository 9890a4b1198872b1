package logging;

/**
 * Small helpers that join a message and a value and write it to a Logger.
 */
public final class LogHelper {
    public static void logValue(String prefix, Object value, Logger logger) {
        logger.info(prefix + value);
    }

    public static void debug(String prefix, Object value, Logger logger) {
        logger.debug(prefix + value);
    }

    public static void logWithKey(String prefix, String key, Logger logger) {
        logger.warn(prefix + key);
    }

    public static void warnNotReady(String prefix, String key, Logger logger) {
        logger.warn(prefix + key);
    }

    public static void appendAndLog(StringBuilder sb, Object value, Logger logger) {
        sb.append(value);
        logger.debug(sb.toString());
    }
}
