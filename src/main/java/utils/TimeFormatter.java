/*
 * Declares an empty public class TimeFormatter with no fields or methods.
 */
package utils;

public class TimeFormatter {
}
