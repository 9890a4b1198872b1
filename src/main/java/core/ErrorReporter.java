package core;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import logging.Logger;

/** Reports an error that is caught but should not have happened: logged and sent to Crashlytics. */
public final class ErrorReporter {
    private static final Logger logger = new Logger("ErrorReporter");
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable throwable) {
        logger.error(null, throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
