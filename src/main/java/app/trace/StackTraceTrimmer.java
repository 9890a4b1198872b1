package app.trace;

/**
 * Shortens a crash's stack trace before it is reported.
 */
public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] trace);
}
