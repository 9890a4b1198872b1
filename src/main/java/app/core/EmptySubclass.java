/*
 * Final BaseRecord subclass that adds no members and inherits everything unchanged.
 */
package app.core;

public final class EmptySubclass extends BaseRecord {
}
