/*
 * Provides string helpers for log output, plus a ValueSupplier whose get always returns the same
 * missing-permission message.
 */
package app.ads2;

import android.os.Handler;

import logging.Logger;
import logging.AdHandlers;
import suppliers.ValueSupplier;

public final class LogMessages implements ValueSupplier {
    public static String buildMessage(int number, String prefix, String suffix) {
        // The parts are joined as prefix, number, suffix; for example, (3, "try ", "x") gives "try
        // 3x".
        return prefix + number + suffix;
    }

    public static void logValue(String message, int number, Logger logger) {
        // The number goes straight after the message with no separator, so callers put their own
        // trailing space or colon in the message.
        logger.debug(message + number);
    }

    @Override
    public Object get() {
        Handler handler = AdHandlers.mainHandler;
        return "Manifest permission not found: android.permission.ACCESS_NETWORK_STATE. Check the integration.";
    }
}
