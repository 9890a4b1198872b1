/*
 * Final class with no members; an instance holds nothing.
 */
package app.core;

public final class EmptyHolder2 {
}
