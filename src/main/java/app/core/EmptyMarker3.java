/*
 * Marker implementation with no members; FactorySupplier returns it for non-zero variants.
 */
package app.core;

public final class EmptyMarker3 implements Marker {
}
