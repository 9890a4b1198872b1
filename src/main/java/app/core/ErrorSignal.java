/*
 * Checked exception with no message, cause or added state of its own.
 */
package app.core;

public final class ErrorSignal extends Exception {
}
