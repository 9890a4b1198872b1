/*
 * Returns the value field of a source passed as a plain Object, cast to SharedObject and checked
 * for null on every get. A source that is not a ValueHolder fails only when get is first called,
 * not at construction.
 */
package app.videocompress.listener;

import app.di.NonNullProviderFactory;

import holder.ValueHolder;
import provider.ValueProvider;
import shared.SharedObject;

public final class WrappedSupplier implements ValueProvider {

    public final Object source;

    public WrappedSupplier(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        SharedObject value = (SharedObject) ((ValueHolder) source).value;
        NonNullProviderFactory.checkNotNull(value);
        return value;
    }
}
