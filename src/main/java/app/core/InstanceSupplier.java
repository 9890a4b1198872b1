/*
 * ValueProvider subtype that adds no methods, used as a supplier type.
 */
package app.core;

public interface InstanceSupplier extends ValueProvider {
}
