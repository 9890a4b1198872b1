/*
 * Declares one lookup from an int code to an Object value.
 */
package app.core;

public interface ValueProvider {
    Object getValue(int value);
}
