/*
 * Declares an empty public class that has no fields or methods.
 */
package junk;

public class JunkSizeHelper {
}
