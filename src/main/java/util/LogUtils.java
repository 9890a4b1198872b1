package util;

import logging.Logger;

public final class LogUtils {
    /** Logs the message followed by the value, at debug level. */
    public static void log(String message, String value, Logger logger) {
        logger.debug(message + value);
    }
}
