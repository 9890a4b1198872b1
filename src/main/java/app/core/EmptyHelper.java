/*
 * Class with no members; it carries no state or behaviour.
 */
package app.core;

public final class EmptyHelper {
}
