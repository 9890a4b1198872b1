package app.crypto.rsapss;

import logging.Logger;

/**
 * Log-line helper.
 */
public final class RsaPssHelper {
    private RsaPssHelper() {
    }

    /** Logs prefix followed by value at debug level. */
    public static void logConcat(String prefix, String value, Logger logger) {
        logger.debug(prefix + value);
    }
}
