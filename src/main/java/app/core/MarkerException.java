/*
 * Checked exception that declares no constructors or fields of its own.
 */
package app.core;

public final class MarkerException extends Exception {
}
