/*
 * Declares an empty class with no fields or methods, so it has no behaviour of its own.
 */
package core;

public class EventLogger {
}
