/*
 * Unchecked exception that just forwards its message string to RuntimeException.
 */
package app.core;

public final class IllegalStateFailure extends RuntimeException {
    public IllegalStateFailure(String str) {
        super(str);
    }
}
