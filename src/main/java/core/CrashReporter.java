package core;

import logging.Logger;

/** Holds the app's crash handler, set once on start. */
public final class CrashReporter {
    public static final Logger logger = new Logger("CrashReporter");
    private static final CrashReporter instance = new CrashReporter();
    public Thread.UncaughtExceptionHandler handler;

    public static CrashReporter getInstance() {
        return instance;
    }

    /** Reports a caught exception that the app does not expect: it is logged with its stack trace. */
    public void report(Throwable t) {
        logger.error("Caught exception", t);
    }
}
