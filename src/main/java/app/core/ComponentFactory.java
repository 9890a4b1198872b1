/*
 * Supplier that returns a new ProvidedComponent on every get call.
 */
package app.core;

public final class ComponentFactory implements InstanceSupplier {
    @Override
    public final Object get() {
        return new ProvidedComponent();
    }
}
