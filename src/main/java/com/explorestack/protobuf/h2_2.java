package com.explorestack.protobuf;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import core.CrashReporter;

/** The app's crash handler: records an uncaught error with the crash reporter's logger and Crashlytics. */
public final class h2_2 implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        CrashReporter.logger.error("Uncaught exception in " + thread.getName(), throwable);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
