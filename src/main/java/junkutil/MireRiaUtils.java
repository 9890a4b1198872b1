/*
 * Declares an empty public class that has no fields or methods.
 */
package junkutil;

public class MireRiaUtils {
}
