/*
 * Joins the three parts in order; a null part becomes "null".
 */
package app.core;

/**
 * Joins strings.
 */
public final class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
