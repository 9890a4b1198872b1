/*
 * Checked exception that has either no cause or a given Throwable as its cause.
 */
package app.core;

public final class WrappedException extends Exception {
    public WrappedException() {
    }

    public WrappedException(Throwable th) {
        super(th);
    }
}
